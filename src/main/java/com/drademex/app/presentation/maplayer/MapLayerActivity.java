/*
 * Hosts the map layer screen: getInstance starts it without extras, and onCreate attaches one
 * MapLayerFragment to the container and connects a MapLayerPresenter. Up navigation behaves like
 * back.
 */
package com.drademex.app.presentation.maplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class MapLayerActivity extends BaseActivity {
	
	public static void getInstance(Activity activity){
		Intent intent = new Intent();
        intent.setClass(activity, MapLayerActivity.class);
        activity.startActivity(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        MapLayerFragment fragment = (MapLayerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // Only the first creation adds the fragment; after recreation the manager already restores
        // it.
        if (fragment == null) {
        	fragment = MapLayerFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
        }

        // The presenter attaches itself to the fragment through setPresenter on each onCreate.
        new MapLayerPresenter(fragment);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	
	
}
