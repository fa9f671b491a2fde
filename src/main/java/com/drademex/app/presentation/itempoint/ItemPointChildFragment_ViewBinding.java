/*
 * Connects ItemPointChildFragment to its inflated views. The constructor looks up each required
 * view by id, stores it in the fragment's field, and wires debounced click listeners that send
 * close, image and play taps to doClose, doScaleType and onPlay. unbind reverses this once,
 * clearing the fields and listeners.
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

public class ItemPointChildFragment_ViewBinding implements Unbinder {
  private ItemPointChildFragment target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View closeBinding;

  private View pointImageBinding;

  private View playBinding;

  @UiThread
  public ItemPointChildFragment_ViewBinding(final ItemPointChildFragment target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the view is missing from the layout.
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
    // name and desc get no listener, so only a typed lookup is needed.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onPlay'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageButton.class);
    playBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPointChildFragment target = this.target;
    // A second call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.pointImage = null;
    target.name = null;
    target.desc = null;
    target.play = null;

    // Removing listeners stops clicks from reaching a fragment whose views are gone.
    closeBinding.setOnClickListener(null);
    closeBinding = null;
    pointImageBinding.setOnClickListener(null);
    pointImageBinding = null;
    playBinding.setOnClickListener(null);
    playBinding = null;
  }
}
