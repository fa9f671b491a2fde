/*
 * Assigns the fragment's four views from the inflated layout in the constructor, and unbind sets
 * them all back to null.
 */
package com.drademex.app.presentation.itemfull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.phoenix.xphotoview.XPhotoView;
import com.drademex.app.R;

public class ItemFullFragment_ViewBinding implements Unbinder {
  private ItemFullFragment target;

  public ItemFullFragment_ViewBinding(ItemFullFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing from frg_full_img or the
    // view has the wrong type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", XPhotoView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemFullFragment target = this.target;
    // The first unbind nulls target, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.info = null;
    target.tip = null;
    target.progress = null;
  }
}
