/*
 * Starts the guide screen from a content type and a pavilion passed as intent extras. It creates
 * one GuidePresenter for the screen and shows a GuideFragment for that type. The fragment reaches
 * the presenter through getPresenter and registers itself as the presenter's view. The Back key
 * stops any voice playback before the usual handling.
 */
package com.drademex.app.presentation.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

/**
 * 语音导览 产品生命线 电子壁纸 馆藏珍品 公用一个框架
 */
public class GuideActivity extends BaseActivity {
    //产品生命线
    public static final int TYPE_PRODUCT = 0x01;
    //馆藏珍品
    public static final int TYPE_TOPIC = 0x02;
    //电子壁纸
    public static final int TYPE_WALLPAPER = 0x04;

    public GuideFragment guideFragment;
    GuidePresenter mPresenter;

    /**
     * Static launcher, although the name suggests a factory: it returns nothing and starts the
     * activity itself, using the same "type" and "pavilion" keys that onCreate reads back.
     */
    public static void getInstance(Activity activity, int type,int pavilion) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("pavilion",pavilion);
        intent.setClass(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.contentframe);

        // With no extras given, the screen falls back to TYPE_PRODUCT and pavilion 3, which is
        // also the presenter's own default pavilion.
        int type = getIntent().getIntExtra("type", TYPE_PRODUCT);
        int pavilion = getIntent().getIntExtra("pavilion",3);
        // The presenter must exist before the fragment is added, because the fragment calls
        // getPresenter() in its onCreateView.
        mPresenter = new GuidePresenter();
        mPresenter.setPavilion(pavilion);
        guideFragment = GuideFragment.newInstance(type,pavilion);
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), guideFragment, R.id.content,GuideFragment.TAG,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the audio first; returning the super result keeps the normal back behaviour
        // of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.stopVoice();
        }
        return super.onKeyDown(keyCode, event);
    }

    public GuidePresenter getPresenter() {
        return mPresenter;
    }
}
