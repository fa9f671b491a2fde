/*
 * Hosts PicturesFragment and its PicturesPresenter, and picks or captures a single picture through
 * Matisse. onCreate reuses a restored fragment or adds a new one, then creates a presenter for it.
 * onDestroy calls destroy on the presenter and drops the reference. The selection listener stores
 * the chosen path. When the picker returns OK under REQUEST_CODE_CHOOSE, onActivityResult passes
 * that path to PicturesUploadActivity.
 */
package com.drademex.app.presentation.pictures;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.picturesupload.PicturesUploadActivity;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.GifSizeFilter;
import com.drademex.app.presentation.util.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class PicturesActivity extends BaseActivity {

    private PicturesPresenter mPresenter;

    public static void getInstance(Activity context){
        Intent intent = new Intent();
        intent.setClass(context,PicturesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();

        setContentView(R.layout.container);

        // Set up the fragment.
        PicturesFragment picturesFragment =
                (PicturesFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // On recreation the manager restores the old fragment, and a new presenter is still built
        // for whichever fragment instance is found.
        if (picturesFragment == null) {
            // Create the fragment
            picturesFragment = PicturesFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), picturesFragment, R.id.container);
        }

        // Create the presenter
        mPresenter = new PicturesPresenter(picturesFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is assigned on every path through onCreate, so it is set when this runs.
        mPresenter.destroy();
        mPresenter = null;
    }

    /**
     * Ties the forResult call in the picker setup to its case in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 10010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_CODE_CHOOSE:
                // Needs both a positive result and a non-empty stored path; a cancelled picker or
                // an empty path opens nothing.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(filePath)){
                    PicturesUploadActivity.getInstance(this, filePath);
                }
                break;
            default:
                break;
        }
    }

    private void getCamera() {
        // Set up for one item of any MIME type, with camera capture saved through the named
        // FileProvider authority, which must match the app's provider declaration. GIFs are
        // filtered by GifSizeFilter(320, 320, 5 * K * K), the picker is portrait-only, and
        // thumbnails are loaded through Glide at 0.85 scale.
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.drademex.app.fileprovider"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener((uriList, pathList) -> {
                    // With maxSelectable(1), the first path is the one item chosen.
                    filePath = pathList.get(0);
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
