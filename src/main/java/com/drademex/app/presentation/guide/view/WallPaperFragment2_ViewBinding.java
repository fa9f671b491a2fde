/*
 * Binds WallPaperFragment2's views from its inflated layout and routes taps on five buttons to its
 * do methods; unbind undoes both. The constructor fills the view fields by id and attaches a click
 * listener per button, keeping each clicked view. unbind clears the fields and listeners, and
 * works only once.
 */
package com.drademex.app.presentation.guide.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.drademex.app.R;

public class WallPaperFragment2_ViewBinding implements Unbinder {
  private WallPaperFragment2 target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View backBtnClickView;

  private View menuBtnClickView;

  private View menuDownClickView;

  private View menuLikeClickView;

  private View menuShareClickView;

  public WallPaperFragment2_ViewBinding(final WallPaperFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type; the quoted text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SmartTabLayout.class);
    // For buttons the view is looked up once, cast into the field, and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnClickView = view;
    // DebouncingOnClickListener swallows a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap runs doBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackBtn();
      }
    });
    // The same pattern repeats for each menu button, each wired to its own do method.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'doMenuBtn'");
    target.menuBtn = Utils.castView(view, R.id.menuBtn, "field 'menuBtn'", ImageButton.class);
    menuBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuDown, "field 'menuDown' and method 'doMenuDown'");
    target.menuDown = Utils.castView(view, R.id.menuDown, "field 'menuDown'", ImageButton.class);
    menuDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuLike, "field 'menuLike' and method 'doMenuLike'");
    target.menuLike = Utils.castView(view, R.id.menuLike, "field 'menuLike'", ImageButton.class);
    menuLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuShare, "field 'menuShare' and method 'doMenuShare'");
    target.menuShare = Utils.castView(view, R.id.menuShare, "field 'menuShare'", ImageButton.class);
    menuShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMenuShare();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    WallPaperFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails fast.
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.backBtn = null;
    target.menuBtn = null;
    target.menuDown = null;
    target.menuLike = null;
    target.menuShare = null;

    // Removing the listeners drops their references to the fragment along with the fields.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    menuBtnClickView.setOnClickListener(null);
    menuBtnClickView = null;
    menuDownClickView.setOnClickListener(null);
    menuDownClickView = null;
    menuLikeClickView.setOnClickListener(null);
    menuLikeClickView = null;
    menuShareClickView.setOnClickListener(null);
    menuShareClickView = null;
  }
}
