/*
 * Hosts the video detail screen: getInstance starts it with an int "id" extra, and onCreate reads
 * that extra back, attaches one ItemVideoFragment to the container and wires a presenter to it.
 */
package com.drademex.app.presentation.itemvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemVideoActivity extends BaseActivity {
	
	/**
	 * Starts this activity from the given one, passing id under the "id" key that onCreate reads.
	 */
	public static void getInstance(Activity activity, int id){
		Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, ItemVideoActivity.class);
        activity.startActivity(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);
        
        // Falls back to 0 when the extra is missing.
        int wallpaperId = getIntent().getIntExtra("id", 0);

        ItemVideoFragment fragment = (ItemVideoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // After recreation the fragment manager already holds the fragment, so only the first
        // creation adds one.
        if (fragment == null) {
        	fragment = ItemVideoFragment.newInstance(wallpaperId);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
        }

        new ItemVideoPresenter(fragment);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation behaves exactly like the back button.
		onBackPressed();
		return true;
	}

	
	
}
