/*
 * Connects the fragment to its inflated layout. The constructor finds each view by id, casts it to
 * the field's type and stores it in the fragment, and hooks the close and play buttons to doClose
 * and doPlay. unbind undoes all of this and may run only once.
 */
package com.drademex.app.presentation.itemspeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemSpeakFragment_ViewBinding implements Unbinder {
  private ItemSpeakFragment target;

  private View closeButtonView;
  private View playButtonView;

  @UiThread
  public ItemSpeakFragment_ViewBinding(final ItemSpeakFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, and castView throws when the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'doClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not finish the activity twice or toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'doPlay'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPlay();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSpeakFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.close = null;
    target.play = null;
    target.seekBar = null;
    target.name = null;
    target.desc = null;
    target.timeTextView = null;

    // The button views are kept in their own fields so their listeners can still be removed after
    // the fragment's fields are nulled.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
