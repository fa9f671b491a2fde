/*
 * Hosts one MapPlaneFragment for a chosen floor. getInstance puts the layer index into the intent,
 * and onCreate reads it back. onCreate adds a fragment only when the container is empty, then
 * creates a presenter that links itself to that fragment.
 */
package com.drademex.app.presentation.mapplane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class MapPlaneActivity extends BaseActivity {

    public static void getInstance(Activity context, int layer){
        Intent intent = new Intent();
        intent.putExtra("layer",layer);
        intent.setClass(context,MapPlaneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();

        setContentView(R.layout.container);

        // Falls back to 0, the first floor in the adapter's order, when the extra is absent.
        int layer = getIntent().getIntExtra("layer",0);
        // Set up the fragment.
        MapPlaneFragment mapPlaneFragment =
                (MapPlaneFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // After recreation the fragment manager restores the earlier fragment, which keeps its own
        // layer argument, so a new fragment is built only on first creation.
        if (mapPlaneFragment == null) {
            // Create the fragment
            mapPlaneFragment = MapPlaneFragment.newInstance(layer);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mapPlaneFragment, R.id.container);
        }

        // Create the presenter
        new MapPlanePresenter(mapPlaneFragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up button act like the system back key; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

}
