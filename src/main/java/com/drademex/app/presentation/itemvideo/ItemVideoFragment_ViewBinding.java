/*
 * Connects ItemVideoFragment's fields to the views in its layout and routes clicks on close,
 * zanBtn and shareBtn to doClose, doZan and doShare. The constructor looks up each view in source
 * and fails if one is missing or of the wrong type. unbind clears the fields and listeners and may
 * run only once.
 */
package com.drademex.app.presentation.itemvideo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ItemVideoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View closeView;
  private View zanBtnView;
  private View shareBtnView;

  public ItemVideoFragment_ViewBinding(final ItemVideoFragment target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'doClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap runs doClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    // These views take no listener, so only the lookup and type check are kept.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zanBtn, "field 'zanBtn' and method 'doZan'");
    target.zanBtn = Utils.castView(view, R.id.zanBtn, "field 'zanBtn'", ImageButton.class);
    zanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'doShare'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // twice.
    ItemVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.name = null;
    target.desc = null;
    target.zanBtn = null;
    target.shareBtn = null;
    target.video = null;

    // Removing the listeners drops their references to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    zanBtnView.setOnClickListener(null);
    zanBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
