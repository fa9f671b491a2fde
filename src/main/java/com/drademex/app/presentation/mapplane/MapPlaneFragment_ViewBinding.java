/*
 * Fills MapPlaneFragment's toolbar and planeMapImage from the inflated root and nulls both on
 * unbind.
 */
package com.drademex.app.presentation.mapplane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class MapPlaneFragment_ViewBinding implements Unbinder {
  private MapPlaneFragment target;

  @UiThread
  public MapPlaneFragment_ViewBinding(MapPlaneFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type; the toolbar must be the app's own Toolbar widget class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.planeMapImage = Utils.findRequiredViewAsType(source, R.id.planeMapImage, "field 'planeMapImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPlaneFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.planeMapImage = null;
  }
}
