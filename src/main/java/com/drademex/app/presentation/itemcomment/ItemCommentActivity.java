/*
 * Opens a screen showing comments for one item, passing the item id, pavilion and source through
 * the intent into a hosted ItemCommentFragment. onCreate reuses a fragment already in the
 * container and creates a new ItemCommentPresenter on every call, which registers itself with the
 * fragment through setPresenter.
 */
package com.drademex.app.presentation.itemcomment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemCommentActivity extends BaseActivity {

    public static void getInstance(Activity activity, int pavilion, int source, int id) {
        // When the user repository reports no user the method returns without starting the screen
        // and without any feedback.
        if (Source.userRepository.emptyUser()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.setClass(activity, ItemCommentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        // Missing extras default to 0.
        int id = getIntent().getIntExtra("id", 0);
        int pavilion = getIntent().getIntExtra("pavilion",0);
        int source = getIntent().getIntExtra("source", 0);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation. The presenter is still made each time, because a restored
        // fragment instance has no presenter set.
        ItemCommentFragment fragment = (ItemCommentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = ItemCommentFragment.newInstance(pavilion, source, id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
        }
        new ItemCommentPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
