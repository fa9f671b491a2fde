/*
 * Connects ItemPointZnfyFragment to its views. close and the image are looked up, stored and given
 * debounced click listeners that call doClose and doScaleType, while name and desc are only
 * stored. unbind clears the fields and listeners once.
 */
package com.drademex.app.presentation.itempoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemPointZnfyFragment_ViewBinding implements Unbinder {
  private ItemPointZnfyFragment target;

  /**
   * Held so unbind can detach the listener set on this view.
   */
  private View closeBinding;

  private View pointImageBinding;

  @UiThread
  public ItemPointZnfyFragment_ViewBinding(final ItemPointZnfyFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and method when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'doClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.pointImage, "field 'pointImage' and method 'doScaleType'");
    target.pointImage = Utils.castView(view, R.id.pointImage, "field 'pointImage'", ImageView.class);
    pointImageBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doScaleType();
      }
    });
    // The play view in the shared layout is left unbound and without a listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPointZnfyFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.pointImage = null;
    target.name = null;
    target.desc = null;

    // Listeners are removed so taps on the old views no longer reach the fragment.
    closeBinding.setOnClickListener(null);
    closeBinding = null;
    pointImageBinding.setOnClickListener(null);
    pointImageBinding = null;
  }
}
