/*
 * ButterKnife binding for InfoFragment, created by ButterKnife.bind(this, view). The constructor
 * looks up each view by id in the inflated layout and assigns it to the fragment's package-private
 * field. unbind clears those fields again and may run only once.
 */
package com.drademex.app.presentation.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from the layout or the view has another type.
    target.headLayer = Utils.findRequiredViewAsType(source, R.id.headLayer, "field 'headLayer'", RelativeLayout.class);
    target.nameLayer = Utils.findRequiredViewAsType(source, R.id.nameLayer, "field 'nameLayer'", RelativeLayout.class);
    target.passLayer = Utils.findRequiredViewAsType(source, R.id.passLayer, "field 'passLayer'", RelativeLayout.class);
    target.phoneLayer = Utils.findRequiredViewAsType(source, R.id.phoneLayer, "field 'phoneLayer'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.headLayer = null;
    target.nameLayer = null;
    target.passLayer = null;
    target.phoneLayer = null;
    target.headImage = null;
    target.nameTextView = null;
    target.phoneTextView = null;
  }
}
