/*
 * Connects ShareDialog's layout to the dialog: each of the four buttons is found by id, stored in
 * the matching field, and given a click listener that calls the dialog's handler. ButterKnife.bind
 * in onCreateView creates this object; unbind reverses every step.
 */
package com.drademex.app.presentation.comm.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View weixinmView;
  private View weixinfView;
  private View qqView;
  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this field and method description if the layout lacks the id, so a renamed view
    // fails on open rather than on click.
    view = Utils.findRequiredView(source, R.id.weixinm, "field 'weixinm' and method 'onWeixinM'");
    target.weixinm = Utils.castView(view, R.id.weixinm, "field 'weixinm'", ImageButton.class);
    // The view is kept here so unbind can still detach the listener after the dialog's field is
    // cleared.
    weixinmView = view;
    // Debouncing collapses rapid repeat taps, so a double tap starts one share and one dismiss,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinM();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinf, "field 'weixinf' and method 'onWeixinF'");
    target.weixinf = Utils.castView(view, R.id.weixinf, "field 'weixinf'", ImageButton.class);
    weixinfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinF();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onQQ'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageButton.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClise'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinm = null;
    target.weixinf = null;
    target.qq = null;
    target.close = null;

    // Removing the listeners drops their reference to the dialog, so the views cannot call into a
    // cleared target.
    weixinmView.setOnClickListener(null);
    weixinmView = null;
    weixinfView.setOnClickListener(null);
    weixinfView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
