/*
 * Holds the floor image view of one map page; the constructor binds mapImage from the given view
 * through ButterKnife.
 */
package com.drademex.app.presentation.maplayer.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drademex.app.presentation.comm.widget.BkHolder;

public class MapLayerHolder extends BkHolder {

    public ImageView mapImage;


    public MapLayerHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
    }



}
