/*
 * Shows one image on its own screen. getInstance puts the URL in the "imageUrl" extra, and
 * onCreate reads it back and adds an ImageFragment for it to the container. onCreate then pairs
 * that fragment with a new ImagePresenter.
 */
package com.drademex.app.presentation.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drademex.app.R;
import com.drademex.app.presentation.util.ActivityUtils;

public class ImageActivity extends AppCompatActivity {

    ImageContract.Presenter mPresenter;

    public static void getInstance(Activity context, String imageUrl){
        Intent intent = new Intent();
        intent.putExtra("imageUrl", imageUrl);
        intent.setClass(context, ImageActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        String imageUrl = getIntent().getStringExtra("imageUrl");

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused and not added a second time. A new presenter is still attached on every
        // create.
        ImageFragment fragment = (ImageFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = ImageFragment.newInstance(imageUrl);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.container);
        }
        mPresenter = new ImagePresenter(fragment);

    }

}
