/*
 * Connects BindFragment to its inflated layout. It looks up the six widgets by id, stores them in
 * the fragment's fields, and makes taps on the code and confirm buttons call doGetCode and doSure.
 * unbind reverses every step and may run only once.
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

public class BindFragment_ViewBinding implements Unbinder {
  private BindFragment target;

  private View getCodeView;

  private View sureBtnView;

  public BindFragment_ViewBinding(final BindFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.readme = Utils.findRequiredViewAsType(source, R.id.readme, "field 'readme'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'doGetCode'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", Button.class);
    getCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous tap has
    // been handled, which stops a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'doSure'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSure();
      }
    });
  }

  @Override
  public void unbind() {
    BindFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.readme = null;
    target.accountEditText = null;
    target.codeEditText = null;
    target.getCode = null;
    target.sureBtn = null;

    // The listeners are removed from the kept button references so the buttons no longer point
    // back at the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
