/*
 * Assigns HuiguFragment's eight view fields from the inflated layout by id and expected type, and
 * clears them again on unbind. No click listeners are attached here, so unbind only has fields to
 * null.
 */
package com.drademex.app.presentation.huigu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class HuiguFragment_ViewBinding implements Unbinder {
  private HuiguFragment target;

  /**
   * Each lookup throws if its id is missing under the source view or has another type. The layout
   * must therefore contain all eight views, including the spinner and recycler the fragment uses.
   */
  public HuiguFragment_ViewBinding(HuiguFragment target, View source) {
    this.target = target;

    target.toolbarBg = Utils.findRequiredViewAsType(source, R.id.toolbarBg, "field 'toolbarBg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.controlLayer = Utils.findRequiredViewAsType(source, R.id.controlLayer, "field 'controlLayer'", LinearLayout.class);
    target.tipLayer = Utils.findRequiredViewAsType(source, R.id.tipLayer, "field 'tipLayer'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HuiguFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what marks this binding as already
    // cleared.
    this.target = null;

    target.toolbarBg = null;
    target.title = null;
    target.toolbar = null;
    target.spinner = null;
    target.controlLayer = null;
    target.tipLayer = null;
    target.recycler = null;
    target.backBtn = null;
  }
}
