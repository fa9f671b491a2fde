/*
 * Binds the fragment's close button, title, pager and indicator from its inflated view and wires
 * the close button to doClose; unbind clears those fields and the click listener.
 */
package com.drademex.app.presentation.itemdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.drademex.app.R;

public class ItemDetailFragment_ViewBinding implements Unbinder {
  private ItemDetailFragment target;

  private View closeView;

  @UiThread
  public ItemDetailFragment_ViewBinding(final ItemDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'doClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not call doClose
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.name = null;
    target.viewPager = null;
    target.indicator = null;

    // Removing the listener drops the view's reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
