/*
 * ButterKnife binding for MyWayShareFragment, created by ButterKnife.bind in onCreateView. It
 * assigns the list and share icon from the inflated layout, and unbind clears them once.
 */
package com.drademex.app.presentation.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;

public class MyWayShareFragment_ViewBinding implements Unbinder {
  private MyWayShareFragment target;

  @UiThread
  public MyWayShareFragment_ViewBinding(MyWayShareFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or it is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'shareIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWayShareFragment target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shareIcon = null;
  }
}
