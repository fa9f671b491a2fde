/*
 * Assigns the marker's point image from the given source view and clears it on unbind.
 */
package com.drademex.app.presentation.itemdetail.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemPoint_ViewBinding implements Unbinder {
  private ItemPoint target;

  public ItemPoint_ViewBinding(ItemPoint target) {
    // Uses the marker as its own source, because init inflates the layout straight into it.
    this(target, target);
  }

  public ItemPoint_ViewBinding(ItemPoint target, View source) {
    this.target = target;

    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemPoint target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
  }
}
