/*
 * Connects CheckPassFragment to its layout. It fills the toolbar, password field and next button
 * from their ids and routes taps on the button to doNextBtn. unbind clears those fields and the
 * listener, and may run only once.
 */
package com.drademex.app.presentation.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class CheckPassFragment_ViewBinding implements Unbinder {
  private CheckPassFragment target;

  private View nextBtnView;

  public CheckPassFragment_ViewBinding(final CheckPassFragment target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or its view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'doNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // Rapid repeated taps are debounced, so only one reaches doNextBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNextBtn();
      }
    });
  }

  @Override
  public void unbind() {
    CheckPassFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.passwordEditText = null;
    target.nextBtn = null;

    // Removing the listener drops the button's reference back to the fragment.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
