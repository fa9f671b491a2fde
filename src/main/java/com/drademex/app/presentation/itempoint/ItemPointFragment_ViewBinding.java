/*
 * Fills ItemPointFragment's pager and indicator fields from the inflated layout, failing if either
 * id is missing, and clears them on unbind.
 */
package com.drademex.app.presentation.itempoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.drademex.app.R;

public class ItemPointFragment_ViewBinding implements Unbinder {
  private ItemPointFragment target;

  @UiThread
  public ItemPointFragment_ViewBinding(ItemPointFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPointFragment target = this.target;
    // Calling unbind a second time throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
