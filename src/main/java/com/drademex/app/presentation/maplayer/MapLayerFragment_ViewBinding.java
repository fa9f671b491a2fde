/*
 * Connects MapLayerFragment's tipLayer, pager and backBtn fields to the layout's views and routes
 * clicks on the tip image and back button to onTipLayer and onBack. The constructor fails on any
 * missing or mistyped view. unbind nulls the fields, detaches both listeners and throws if called
 * a second time.
 */
package com.drademex.app.presentation.maplayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;

public class MapLayerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private MapLayerFragment target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View tipLayerView;
  private View backBtnView;

  public MapLayerFragment_ViewBinding(final MapLayerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tipLayer, "field 'tipLayer' and method 'onTipLayer'");
    target.tipLayer = Utils.castView(view, R.id.tipLayer, "field 'tipLayer'", ImageView.class);
    tipLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipLayer();
      }
    });
    // The pager takes no click listener, so only the lookup is kept.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MapLayerFragment target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayer = null;
    target.pager = null;
    target.backBtn = null;

    // Clearing the listeners releases the fragment reference each one captured.
    tipLayerView.setOnClickListener(null);
    tipLayerView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
