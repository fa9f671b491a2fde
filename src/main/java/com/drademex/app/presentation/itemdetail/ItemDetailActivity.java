/*
 * Opens the exhibit detail screen: the static launcher puts pavilion, source and id into the
 * intent, and onCreate passes them to a detail fragment and ties a new presenter to it.
 */
package com.drademex.app.presentation.itemdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemDetailActivity extends BaseActivity {
    /**
     * Starts the activity rather than returning an instance; the three ints travel under the keys
     * "id", "pavilion" and "source".
     */
    public static void getInstance(Activity activity, int pavilion, int source, int id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.setClass(activity, ItemDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        // A missing extra reads as 0.
        int id = getIntent().getIntExtra("id", 0);
        int pavilion = getIntent().getIntExtra("pavilion", 0);
        int source = getIntent().getIntExtra("source", 0);

        // After a configuration change the fragment manager still holds the fragment, so a new one
        // is added only on first creation.
        ItemDetailFragment fragment = (ItemDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (null == fragment) {
            fragment = ItemDetailFragment.newInstance(pavilion,source, id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
        }
        // A presenter is made on every onCreate, even for a reused fragment, because its
        // constructor is what calls setPresenter on the fragment.
        new ItemDetailPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
