/*
 * Hosts the exhibit audio commentary screen: a static launcher puts the pavilion, source and id
 * into the intent, and onCreate hands them to a fragment placed in the container layout. A
 * presenter built on that fragment connects both sides, and when the activity is destroyed it
 * tells the presenter to stop and release playback.
 */
package com.drademex.app.presentation.itemspeak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemSpeakActivity extends BaseActivity {

    /**
     * These keys must match the ones read in onCreate, where a missing extra reads back as 0.
     */
    public static void getInstance(Activity activity, int pavilion, int source, int id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.setClass(activity, ItemSpeakActivity.class);
        activity.startActivity(intent);
    }

    ItemSpeakPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        int id = getIntent().getIntExtra("id", 0);
        int pavilion = getIntent().getIntExtra("pavilion", 0);
        int source = getIntent().getIntExtra("source", 0);

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused rather than added a second time.
        ItemSpeakFragment fragment = (ItemSpeakFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = ItemSpeakFragment.newInstance(pavilion, source, id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
        }
        // The presenter's constructor calls setPresenter on the fragment, so this one line links
        // both sides.
        mPresenter = new ItemSpeakPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
