/*
 * Shows one exhibit image as a square and toggles a scale animation on each tap. onCreate reads
 * the URL from the arguments set by newInstance, so the fragment must be built through
 * newInstance. onCreateView binds the view, loads the encoded URL with Picasso and installs the
 * tap listener. The zoom flag is shared by that listener and onResume, which replays the zoom when
 * the fragment comes back.
 */
package com.drademex.app.presentation.itemdetail.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.itemdetail.ItemDetailContract;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.squareup.picasso.Picasso;

/**
 * 单个展品大图
 */

public class ItemDetailImageFragment extends Fragment {
    String url;
    /**
     * Set by ItemDetailImageFragment_ViewBinding during ButterKnife.bind in onCreateView, so it is
     * null before that call.
     */
    ImageView detailImage;
    private ItemDetailContract.Presenter mPresenter;

    boolean zoom;

    public static ItemDetailImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ItemDetailImageFragment fragment = new ItemDetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_item_detail_image, container, false);
        ButterKnife.bind(this, view);
        // The division runs first: a 1080 px screen gives 1080 / 4 = 270, then 270 * 3 = 810 px on
        // each side.
        int size = AndroidKit.screenWidth / 4 * 3;
        Picasso.with(getContext())
                .load(Config.URLEncoder(url))
                .resize(size, size)
                .into(detailImage);
        detailImage.setOnClickListener(v -> {
            // The animation gets the flipped value before the flag changes, so the first tap
            // passes true and the second passes false.
            detailImage.startAnimation(BitmapUtils.getScaleAnimation(
                    !zoom));
            zoom = !zoom;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the zoomed state is replayed on resume, by running the same animation with true.
        if (zoom) {
            detailImage.startAnimation(BitmapUtils.getScaleAnimation(
                    true));
        }
    }
}
