/*
 * Hosts a HuiguFragment in the content frame and pairs it with a new HuiguPresenter. It passes on
 * the pavilion number from the starting intent, and the back key leaves the screen with
 * Config.gotoMap set.
 */
package com.drademex.app.presentation.huigu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class HuiguActivity extends BaseActivity {

    /**
     * Starts the activity rather than returning an instance, and puts the pavilion into the intent
     * extra that onCreate reads.
     */
    public static void getInstance(Activity activity, int pavilion) {
        Intent intent = new Intent();
        intent.putExtra("pavilion", pavilion);
        intent.setClass(activity, HuiguActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.contentframe);

        // Falls back to pavilion 3 when the intent carries no "pavilion" extra.
        HuiguFragment fragment = HuiguFragment.newInstance(getIntent().getIntExtra("pavilion", 3));
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content, HuiguFragment.TAG, false);
        // The presenter is not stored here. Its constructor calls setPresenter on the fragment, so
        // the fragment holds the only reference to it.
        new HuiguPresenter(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back sets the flag before finishing, the same way the fragment's back button
                // does. Every other key gets the default handling.
                Config.gotoMap = true;
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
