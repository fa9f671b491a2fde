/*
 * Binds UserFragment's five required views from the given root. Clicks on back and right go to
 * doBackBtn and doRight through debouncing listeners. The two clicked views are kept so that
 * unbind can remove their listeners after nulling the fragment's fields. Unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.drademex.app.presentation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept separately from target.backBtn because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  private View backBtnView;

  private View rightView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarBg = Utils.findRequiredViewAsType(source, R.id.toolbarBg, "field 'toolbarBg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the plain
    // View for attaching and later removing the listener.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call doBackBtn
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackBtn();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'doRight'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBg = null;
    target.title = null;
    target.backBtn = null;
    target.viewPager = null;
    target.right = null;

    // Removing the listeners drops the click handlers' hold on the fragment once the bindings are
    // cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
