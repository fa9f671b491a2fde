/*
 * Binds LoginFragment to its layout. Required views are looked up by id into the fragment's
 * fields, and the register, login, forgot-password and tourist views get debounced click listeners
 * that call doRegister, doLogin, doForgetPassword and doTourist. unbind clears the fragment's
 * fields, detaches those four listeners and releases the target, throwing if the binding was
 * already cleared.
 */
package com.drademex.app.presentation.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private LoginFragment target;

  /**
   * This and the next three view fields keep the clickable views, so unbind can still reach them
   * after the fragment's own fields are nulled.
   */
  private View viewRegisterBtn;

  private View viewLoginBtn;

  private View viewForgotPassword;

  private View viewTourist;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // The message names both the field and the handler, because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'doRegister'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", ImageButton.class);
    viewRegisterBtn = view;
    // Debouncing drops a quick second tap, so a single tap opens at most one registration screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'doLogin'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'doForgetPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tourist, "field 'tourist' and method 'doTourist'");
    target.tourist = Utils.castView(view, R.id.tourist, "field 'tourist'", TextView.class);
    viewTourist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTourist();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Checking the target first makes a repeated unbind throw before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhanghao = null;
    target.mima = null;
    target.accountEditText = null;
    target.passwordEditText = null;
    target.registerBtn = null;
    target.loginBtn = null;
    target.forgotPassword = null;
    target.tourist = null;

    // Detaching the listeners stops clicks from reaching a fragment whose views have been
    // released.
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewTourist.setOnClickListener(null);
    viewTourist = null;
  }
}
