/*
 * Binds NickFragment's toolbar, nickname field and confirm button by id, and routes debounced
 * confirm clicks to doSure. unbind clears those fields and the listener, and throws if they were
 * already cleared.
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

public class NickFragment_ViewBinding implements Unbinder {
  private NickFragment target;

  /**
   * Held so unbind can remove the listener after the sureBtn field has been nulled.
   */
  private View viewSureBtn;

  public NickFragment_ViewBinding(final NickFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nickEditText = Utils.findRequiredViewAsType(source, R.id.nickEditText, "field 'nickEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'doSure'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    viewSureBtn = view;
    // Rapid repeat taps collapse into a single doSure call, so only one nickname update is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSure();
      }
    });
  }

  @Override
  public void unbind() {
    NickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nickEditText = null;
    target.sureBtn = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
