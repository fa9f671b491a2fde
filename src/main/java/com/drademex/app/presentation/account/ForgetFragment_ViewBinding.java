/*
 * Connects ForgetFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's package-private fields, and attaches click handlers that call onGetCode and
 * doLogin. unbind reverses this by clearing the fields and the listeners, so the fragment no
 * longer holds its views. Calling unbind a second time throws.
 */
package com.drademex.app.presentation.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class ForgetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value afterwards marks the binding as released.
   */
  private ForgetFragment target;

  /**
   * Kept separately so unbind can still detach the listener after the fragment's getCode field has
   * been cleared.
   */
  private View viewGetCode;

  private View viewLoginBtn;

  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", TextView.class);
    target.querenmima = Utils.findRequiredViewAsType(source, R.id.querenmima, "field 'querenmima'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    // A single lookup serves both the field and the click handler, so the same view is cast and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onGetCode'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap sends only one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordAgaEditText = Utils.findRequiredViewAsType(source, R.id.passwordAgaEditText, "field 'passwordAgaEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'doLogin'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.getCodeAgain = Utils.findRequiredViewAsType(source, R.id.getCodeAgain, "field 'getCodeAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhanghao = null;
    target.yanzhengma = null;
    target.mima = null;
    target.querenmima = null;
    target.toolbar = null;
    target.accountEditText = null;
    target.codeEditText = null;
    target.getCode = null;
    target.passwordEditText = null;
    target.passwordAgaEditText = null;
    target.loginBtn = null;
    target.getCodeAgain = null;

    // Removing the listeners stops clicks from reaching the fragment and releases the view's
    // reference to it.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
