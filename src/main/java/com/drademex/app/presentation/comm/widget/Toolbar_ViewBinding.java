/*
 * Looks up the five Toolbar children by id and stores them in the toolbar's public fields; unbind
 * clears them again. There are no click handlers here, so no listeners are kept.
 */
package com.drademex.app.presentation.comm.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class Toolbar_ViewBinding implements Unbinder {
  private Toolbar target;

  @UiThread
  public Toolbar_ViewBinding(Toolbar target) {
    // The toolbar is both target and search root, matching the ButterKnife.bind(this, this) call
    // in Toolbar.init.
    this(target, target);
  }

  @UiThread
  public Toolbar_ViewBinding(Toolbar target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Toolbar target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.title = null;
    target.titleImage = null;
    target.line = null;
  }
}
