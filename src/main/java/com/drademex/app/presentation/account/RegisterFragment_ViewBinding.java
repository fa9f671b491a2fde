/*
 * Connects a RegisterFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's field, and sends taps on the code view and the register button
 * to onGetCode and onRegisterBtn. unbind reverses this, clearing the fields and listeners, and may
 * run only once per binding.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterFragment target;

  /**
   * Kept so that unbind can remove the click listener from the code view.
   */
  private View getCodeView;

  private View registerBtnView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    target.nichen = Utils.findRequiredViewAsType(source, R.id.nichen, "field 'nichen'", TextView.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    // The lookup fails if the id is absent from the layout, with a message naming the field and
    // method that need it.
    View view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onGetCode'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onRegisterBtn'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBtn();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhanghao = null;
    target.yanzhengma = null;
    target.nichen = null;
    target.mima = null;
    target.toolbar = null;
    target.accountEditText = null;
    target.codeEditText = null;
    target.getCode = null;
    target.passwordEditText = null;
    target.nameEditText = null;
    target.registerBtn = null;

    // Removing the listeners stops a late tap from calling into the fragment after its views are
    // released.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
