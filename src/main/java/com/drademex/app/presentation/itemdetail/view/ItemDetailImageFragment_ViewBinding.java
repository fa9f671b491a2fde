/*
 * Assigns the fragment's detailImage field from the inflated layout in the constructor, and unbind
 * clears it again.
 */
package com.drademex.app.presentation.itemdetail.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemDetailImageFragment_ViewBinding implements Unbinder {
  private ItemDetailImageFragment target;

  public ItemDetailImageFragment_ViewBinding(ItemDetailImageFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout has no detailImage view or if that view
    // is not an ImageView.
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detailImage, "field 'detailImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemDetailImageFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailImage = null;
  }
}
