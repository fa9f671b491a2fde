/*
 * Connects WallPaperFragment to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under the source view and stores it in the fragment's
 * fields. For six of those views it also attaches a debounced click listener that forwards to a
 * fragment method. Those six views are kept here so that unbind() can later detach their
 * listeners, clear the fragment's fields and mark the binding as used.
 */
package com.drademex.app.presentation.guide.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;

public class WallPaperFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind() sets this to null and uses that null to detect a second call.
   */
  private WallPaperFragment target;

  /**
   * Each *ClickView field holds the view that got a listener, so unbind() can remove that listener
   * without looking the view up again.
   */
  private View nextClickView;

  private View upClickView;

  private View downClickView;

  private View zanBtnClickView;

  private View shareBtnClickView;

  private View saveClickView;

  public WallPaperFragment_ViewBinding(final WallPaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // A single lookup feeds both the fragment field and the click handler; castView then checks
    // the type separately.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClickView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click has been reset
    // on the main thread, so a fast double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'doUp'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", ImageView.class);
    upClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'doDown'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", ImageView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.zanBtn, "field 'zanBtn' and method 'doZan'");
    target.zanBtn = Utils.castView(view, R.id.zanBtn, "field 'zanBtn'", ImageButton.class);
    zanBtnClickView = view;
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
    // hideLayer is only stored in a field; it gets no click handler, so unbind() does not need to
    // track it.
    target.hideLayer = Utils.findRequiredViewAsType(source, R.id.hideLayer, "field 'hideLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WallPaperFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.next = null;
    target.up = null;
    target.down = null;
    target.zanBtn = null;
    target.shareBtn = null;
    target.save = null;
    target.hideLayer = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    upClickView.setOnClickListener(null);
    upClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    zanBtnClickView.setOnClickListener(null);
    zanBtnClickView = null;
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
