/*
 * Profile screen that shows the cached user's avatar, nickname and phone, and opens
 * AccountActivity for each editable row. onCreateView binds the views, takes the presenter from
 * the parent UserFragment, loads the avatar and wires the click listeners. onResume rereads the
 * name and phone every time the fragment returns, so edits made in AccountActivity appear on
 * return. Tapping the avatar opens a single-image picker whose result goes to the hosting activity
 * under REQUEST_IMAGE. updateHeadImage later receives the chosen path, shows it and uploads it
 * through the presenter.
 */
package com.drademex.app.presentation.user.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.user.BaseView;
import com.drademex.app.presentation.user.UserActivity;
import com.drademex.app.presentation.user.UserFragment;
import com.squareup.picasso.Picasso;

import java.io.File;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 个人中心
 */

public class InfoFragment extends BaseView {


    public InfoFragment() {
    }

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_user_info, container, false);
        ButterKnife.bind(this,view);
        mPresenter = ((UserFragment)getParentFragment()).getPresenter();
        initData();
        onClick();
        return view;
    }

    RelativeLayout headLayer;
    RelativeLayout nameLayer;
    RelativeLayout passLayer;
    RelativeLayout phoneLayer;
    ImageView headImage;
    TextView nameTextView;

    TextView phoneTextView;

    private void initData() {
        // The stored face URL is encoded with Config.URLEncoder before loading, and the same
        // drawable serves as both placeholder and error image, so a missing or failed avatar looks
        // the same as the default.
        Picasso.with(getContext())
                .load(Config.URLEncoder(Source.userRepository.getUser().getFaces()))
                .placeholder(R.drawable.myinfo)
                .error(R.drawable.myinfo)
                .transform(new CropCircleTransformation())
                .into(headImage);
    }

    private void onClick() {
        // Each row opens AccountActivity with its own type constant and false as the third
        // argument.
        nameLayer.setOnClickListener(view -> {
            AccountActivity.getInstance(getActivity(),AccountActivity.TYPE_NICK,false);
        });
        passLayer.setOnClickListener(view -> {
            AccountActivity.getInstance(getActivity(),AccountActivity.TYPE_PASSWORD,false);
        });
        phoneLayer.setOnClickListener(view -> {
            AccountActivity.getInstance(getActivity(),AccountActivity.TYPE_MOBILE,false);
        });
        headImage.setOnClickListener(view -> {
            // On API 16 and above the picker opens when either storage or camera permission is
            // already granted; when neither is granted, this tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ||ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Started on the activity rather than the fragment, so the result arrives in
                    // the activity's onActivityResult with REQUEST_IMAGE.
                    MultiImageSelector.create(getContext())
                            .showCamera(true) // 是否显示相机. 默认为显示
                            .single() // 单选模式
                            .start(getActivity(), UserActivity.REQUEST_IMAGE);
                }
            } else {
                MultiImageSelector.create(getContext())
                        .showCamera(true) // 是否显示相机. 默认为显示
                        .single() // 单选模式
                        .start(getActivity(), UserActivity.REQUEST_IMAGE);
            }


        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreateView so values changed in AccountActivity show when
        // this fragment resumes.
        nameTextView.setText(Source.userRepository.getUser().getNickname());
        phoneTextView.setText(Source.userRepository.getUser().getMobile());
    }

    @Override
    public void updateHeadImage(String path) {
        // A path that points to no existing file is ignored, with no preview and no upload.
        File file = new File(path);
        if(file.exists()){
            // The local file is scaled to 100 by 100 before the circle crop.
            Picasso.with(getContext())
                    .load(file)
                    .placeholder(R.drawable.myinfo)
                    .error(R.drawable.myinfo)
                    .resize(100,100)
                    .transform(new CropCircleTransformation())
                    .into(headImage);
            // The upload starts right after the preview request, whether or not the image loads.
            mPresenter.doUpload(file);
        }

    }
}
