/*
 * Connects an inflated ArFragment layout to the fragment. The constructor looks up the scaning,
 * prev and next views, stores them in the fragment's fields and routes their clicks to
 * go2ObjActivity, doPrev and onNext. unbind undoes this once, dropping the field references and
 * listeners so the fragment and its old views no longer point at each other.
 */
package com.drademex.app.presentation.guide.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ArFragment_ViewBinding implements Unbinder {
  private ArFragment target;

  /**
   * Click views are kept here so unbind can detach their listeners after it has nulled the
   * fragment's fields.
   */
  private View scaningClickView;
  private View prevClickView;
  private View nextClickView;

  public ArFragment_ViewBinding(final ArFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // the named type, so the layout must supply all three views with these types.
    view = Utils.findRequiredView(source, R.id.scaning, "field 'scaning' and method 'go2ObjActivity'");
    target.scaning = Utils.castView(view, R.id.scaning, "field 'scaning'", ImageButton.class);
    scaningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2ObjActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.prev, "field 'prev' and method 'doPrev'");
    target.prev = Utils.castView(view, R.id.prev, "field 'prev'", ImageView.class);
    prevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrev();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ArFragment target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scaning = null;
    target.prev = null;
    target.next = null;

    scaningClickView.setOnClickListener(null);
    scaningClickView = null;
    prevClickView.setOnClickListener(null);
    prevClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
