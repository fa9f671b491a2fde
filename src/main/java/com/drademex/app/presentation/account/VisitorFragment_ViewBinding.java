/*
 * Connects a VisitorFragment to its layout. The constructor finds the logo and both buttons by id,
 * stores them in the fragment's fields, and sends member and visitor taps to doMember and
 * doTourist through debouncing listeners. unbind clears the fields and listeners and throws if it
 * is called again.
 */
package com.drademex.app.presentation.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class VisitorFragment_ViewBinding implements Unbinder {
  private VisitorFragment target;

  private View memberBtnView;

  private View visitorBtnView;

  public VisitorFragment_ViewBinding(final VisitorFragment target, View source) {
    this.target = target;

    target.accountLogo = Utils.findRequiredViewAsType(source, R.id.accountLogo, "field 'accountLogo'", ImageView.class);
    // The same view object is kept in memberBtnView so that unbind can detach its listener after
    // the fragment's field is cleared.
    View view = Utils.findRequiredView(source, R.id.memberBtn, "field 'memberBtn' and method 'doMember'");
    target.memberBtn = Utils.castView(view, R.id.memberBtn, "field 'memberBtn'", Button.class);
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitorBtn, "field 'visitorBtn' and method 'doTourist'");
    target.visitorBtn = Utils.castView(view, R.id.visitorBtn, "field 'visitorBtn'", Button.class);
    visitorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTourist();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountLogo = null;
    target.memberBtn = null;
    target.visitorBtn = null;

    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
    visitorBtnView.setOnClickListener(null);
    visitorBtnView = null;
  }
}
