/*
 * Connects WallPaperNewFragment's fields to its layout views and wires the like, share and save
 * views to doZan, doShare and doSave. Every view is required, so a layout missing one fails at
 * bind time. The three clicked views are kept so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class WallPaperNewFragment_ViewBinding implements Unbinder {
  private WallPaperNewFragment target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View zanBtnClickView;

  private View shareBtnClickView;

  private View saveClickView;

  public WallPaperNewFragment_ViewBinding(final WallPaperNewFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The same view is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.zanBtn, "field 'zanBtn' and method 'doZan'");
    target.zanBtn = Utils.castView(view, R.id.zanBtn, "field 'zanBtn'", ImageButton.class);
    zanBtnClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'doShare'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageButton.class);
    shareBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'doSave'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpagerLinerlayout = Utils.findRequiredViewAsType(source, R.id.viewpager_linerlayout, "field 'viewpagerLinerlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WallPaperNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.zanBtn = null;
    target.shareBtn = null;
    target.save = null;
    target.toolbar = null;
    target.viewpagerLinerlayout = null;

    // Detaching listeners stops a click after unbind from calling into a fragment whose fields are
    // now null.
    zanBtnClickView.setOnClickListener(null);
    zanBtnClickView = null;
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
