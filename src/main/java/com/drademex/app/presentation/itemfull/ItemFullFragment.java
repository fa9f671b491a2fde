/*
 * Shows one image full-screen in a zoomable XPhotoView. loadData runs on every resume and uses a
 * copy already in the app's external files directory when there is one; otherwise it asks the
 * presenter to download it. Progress text arrives through onPreExecute and the finished file
 * through onFullImage. Both lead to load, which sets the load listener, the center or bottom mode
 * and the file on the view. The view fields are bound in onCreateView, so callbacks expect the
 * view to exist.
 */
package com.drademex.app.presentation.itemfull;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.phoenix.xphotoview.XPhotoView;
import com.phoenix.xphotoview.XPhotoViewListener;
import com.drademex.app.R;
import com.drademex.app.data.Config;

import java.io.File;

public class ItemFullFragment extends Fragment implements ItemFullContract.View {
    private String fullImg;
    private String center;
    private String url;
    private ItemFullContract.Presenter mPresenter;

    public static ItemFullFragment newInstance(String fullImg, String center) {
        Bundle args = new Bundle();
        args.putString("fullImg", fullImg);
        // A null or empty center is stored as "1", which makes isCenter true by default.
        args.putString("center", TextUtils.isEmpty(center) ? "1" : center);
        ItemFullFragment fragment = new ItemFullFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullImg = getArguments().getString("fullImg");
        center = getArguments().getString("center");
    }

    /**
     * Any value other than "1" puts the view in bottom mode in load.
     */
    private boolean isCenter() {
        return "1".equals(center);
    }

    /**
     * These fields are filled by ItemFullFragment_ViewBinding and set back to null by its unbind.
     */
    XPhotoView img;
    TextView info;
    ImageView tip;
    ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_full_img, container, false);
        ButterKnife.bind(this, view);
        // The tip stays hidden until onImageLoaded reports a preview.
        tip.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // URLs and relative paths alike are cached under their last path segment, so a URL ending
        // in /a/b.jpg becomes b.jpg, the name the presenter downloads to. Relative paths are
        // encoded only for the request.
        if (fullImg.startsWith("http")) {
            url = fullImg;
        } else {
            url = Config.URLEncoder(fullImg);
        }
        // When there is no slash, lastIndexOf gives -1 and the whole string is the name;
        // "img/x.png" gives "x.png".
        String name = fullImg.substring(fullImg.lastIndexOf("/") + 1);
        File file = new File(getActivity().getExternalFilesDir(null), name);
        // A directory with the same name fails isFile, so the image is downloaded again.
        if (file.exists() && file.isFile()) {
            load(file);
        } else {
            mPresenter.getFullImage(url, file.getName());
        }
    }

    @Override
    public void setPresenter(ItemFullContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onFullImage(File file) {
        // A failed download (null) has been told by a toast; nothing is left loading.
        if (file == null) {
            // The progress bar and text are cleared so the screen does not stay in a loading
            // state.
            progress.setVisibility(View.GONE);
            info.setVisibility(View.INVISIBLE);
            return;
        }
        load(file);
    }

    @Override
    public void onPreExecute(String message) {
        // The tip is hidden while progress text is showing.
        tip.setVisibility(View.INVISIBLE);
        info.setVisibility(View.VISIBLE);
        info.setText(message);
    }

    private void load(File file) {
        img.setLoadListener(new XPhotoViewListener.OnXPhotoLoadListener() {
            @Override
            public void onImageLoadStart(XPhotoView xPhotoView) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onImageLoaded(XPhotoView xPhotoView, Rect preViewRect) {
                // Only a non-null preview rectangle counts as loaded. After that the progress bar
                // hides and the tip appears until it is tapped.
                if (preViewRect != null) {
                    progress.setVisibility(View.GONE);
                    tip.setVisibility(View.VISIBLE);
                    tip.setOnClickListener(
                            v -> {
                                // Skips the work if the fragment has left its activity or the tip
                                // has already been unbound.
                                if (getActivity() != null && tip != null)
                                    getActivity().runOnUiThread(() ->
                                            tip.setVisibility(View.INVISIBLE));
                            });
                    img.onSingleTab();
                }
            }
        });
        img.setBottom(!isCenter());
        img.setImage(file);
        // The progress text is hidden as soon as the file is handed to the view, before it
        // finishes decoding.
        info.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public String getKey() {
        return null;
    }
}
