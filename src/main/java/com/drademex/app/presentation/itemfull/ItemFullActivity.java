/*
 * Full-screen host for ItemFullFragment, started through getInstance with the image path and
 * center flag as intent extras. onCreate reuses the fragment already in the container after a
 * recreation, or adds a new one. It then builds a presenter, which registers itself with the
 * fragment.
 */
package com.drademex.app.presentation.itemfull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemFullActivity extends BaseActivity {

    public static void getInstance(Activity activity, String fullImg, String center) {
        Intent intent = new Intent();
        intent.putExtra("fullImg", fullImg);
        intent.putExtra("center", center);
        intent.setClass(activity, ItemFullActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);
        ItemFullFragment fragment = (ItemFullFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = ItemFullFragment.newInstance(getIntent().getStringExtra("fullImg"),
                    getIntent().getStringExtra("center"));
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.container);
        }
        // Runs whether the fragment was found or created. The presenter is not saved with the
        // fragment, and loadData in the fragment's onResume calls mPresenter.
        new ItemFullPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
