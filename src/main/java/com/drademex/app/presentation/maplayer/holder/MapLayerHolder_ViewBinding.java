/*
 * Fills MapLayerHolder.mapImage from the view with id R.id.mapImage in the source and clears it
 * again on unbind.
 */
package com.drademex.app.presentation.maplayer.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class MapLayerHolder_ViewBinding implements Unbinder {
  private MapLayerHolder target;

  @UiThread
  public MapLayerHolder_ViewBinding(MapLayerHolder target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the id is missing or the view is not an ImageView.
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.mapImage, "field 'mapImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLayerHolder target = this.target;
    // Unbind works only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapImage = null;
  }
}
