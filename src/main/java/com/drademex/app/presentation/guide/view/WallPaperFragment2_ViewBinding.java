package com.drademex.app.presentation.guide.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.drademex.app.R;

/**
 * Binds WallPaperFragment2's views from the inflated layout and routes clicks to its do* methods;
 * unbind() reverses every step.
 */
public class WallPaperFragment2_ViewBinding implements Unbinder {
  private WallPaperFragment2 target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131296336;

  private View view2131296557;

  private View view2131296558;

  private View view2131296560;

  private View view2131296562;

  public WallPaperFragment2_ViewBinding(final WallPaperFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type, so layout and
    // fields must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    view2131296336 = view;
    // Further clicks are dropped until the current one has been dispatched, so a double tap runs
    // doBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'doMenuBtn'");
    target.menuBtn = Utils.castView(view, R.id.menuBtn, "field 'menuBtn'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuDown, "field 'menuDown' and method 'doMenuDown'");
    target.menuDown = Utils.castView(view, R.id.menuDown, "field 'menuDown'", ImageButton.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuLike, "field 'menuLike' and method 'doMenuLike'");
    target.menuLike = Utils.castView(view, R.id.menuLike, "field 'menuLike'", ImageButton.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuShare, "field 'menuShare' and method 'doMenuShare'");
    target.menuShare = Utils.castView(view, R.id.menuShare, "field 'menuShare'", ImageButton.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuShare();
      }
    });
  }

  @Override
  public void unbind() {
    WallPaperFragment2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.backBtn = null;
    target.menuBtn = null;
    target.menuDown = null;
    target.menuLike = null;
    target.menuShare = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
