/*
 * Binds the home layout to HomeFragment. The toolbar and scrollView are looked up and typed into
 * the fragment's fields, while huihua, taoci and shufa get click listeners only, each passing the
 * clicked view to onClicks. unbind may run once; it nulls the two fields and detaches the three
 * listeners.
 */
package com.drademex.app.presentation.guide.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.guide.view.widget.SingleItemScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These references exist only so unbind can remove the listeners, since the fragment has no
   * fields for these buttons.
   */
  private View huihuaView;
  private View taociView;
  private View shufaView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so frg_guide_home must contain both views with matching types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SingleItemScrollView.class);
    view = Utils.findRequiredView(source, R.id.huihua, "method 'onClicks'");
    huihuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so onClicks can tell the three buttons apart by id.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taoci, "method 'onClicks'");
    taociView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shufa, "method 'onClicks'");
    shufaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;

    huihuaView.setOnClickListener(null);
    huihuaView = null;
    taociView.setOnClickListener(null);
    taociView = null;
    shufaView.setOnClickListener(null);
    shufaView = null;
  }
}
