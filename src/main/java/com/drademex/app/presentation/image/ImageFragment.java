/*
 * Displays one image in a PhotoView with a back button. newInstance stores the URL in the
 * arguments, onCreate reads it into imageUrl, and onCreateView binds the views and loads the
 * picture. The generated binding wires the back button to doBack, which finishes the host
 * activity.
 */
package com.drademex.app.presentation.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.util.AndroidKit;
import com.squareup.picasso.Picasso;

public class ImageFragment extends Fragment implements ImageContract.View {

    public static final String TAG = "ImageFragment";
    ImageContract.Presenter mPresenter;
    String imageUrl;

    public static ImageFragment newInstance(String imageUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read from the arguments rather than a constructor field, so it survives the
        // system recreating the fragment.
        imageUrl = getArguments().getString("imageUrl");
    }

    ImageButton backBtn;

    PhotoView imageViewTouch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_imageview, container, false);
        ButterKnife.bind(this, view);
        // This call can only come after ButterKnife.bind, because imageViewTouch stays null until
        // the binding runs.
        imageViewTouch.enable();
        imageViewTouch.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The URL goes through Config.URLEncoder first. The image is decoded to fit inside the
        // screen, keeping its proportions, not at its full size.
        Picasso.with(AndroidKit.getContext())
                .load(Config.URLEncoder(imageUrl))
                .resize(AndroidKit.screenWidth, AndroidKit.screenHeight)
                .centerInside()
                .into(imageViewTouch);
        return view;
    }

    /**
     * Finishes the host activity, so the whole image screen closes, not only this fragment.
     */
    public void doBack() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(ImageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getKey() {
        return null;
    }

}
