/*
 * Butter Knife binding for ItemParentFragment: the constructor finds the required ViewPager with
 * id pager in the inflated root and stores it in the fragment, and unbind clears that field.
 */
package com.drademex.app.presentation.item;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemParentFragment_ViewBinding implements Unbinder {
  private ItemParentFragment target;

  @UiThread
  public ItemParentFragment_ViewBinding(ItemParentFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ItemParentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
