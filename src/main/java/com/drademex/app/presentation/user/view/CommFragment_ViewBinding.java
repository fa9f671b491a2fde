/*
 * Fills CommFragment's recyclerView from the inflated layout and clears it again in unbind. A
 * missing or wrongly typed id throws at bind time.
 */
package com.drademex.app.presentation.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;

/**
 * Binds CommFragment's @BindView field. ButterKnife finds this class by its name.
 */
public class CommFragment_ViewBinding implements Unbinder {
  private CommFragment target;

  @UiThread
  public CommFragment_ViewBinding(CommFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind throw above instead of running
    // twice.
    this.target = null;

    target.recyclerView = null;
  }
}
