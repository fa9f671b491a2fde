/*
 * Connects ImageFragment's back button and PhotoView to its fields and sends back-button clicks to
 * doBack. unbind clears the fields and the click listener, and it may run only once.
 */
package com.drademex.app.presentation.image;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.drademex.app.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  private View backBtnView;

  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // The raw view is kept here so that unbind can remove the listener after target.backBtn has
    // been set to null.
    backBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so one double tap
    // does not call doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.imageViewTouch, "field 'imageViewTouch'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.imageViewTouch = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
