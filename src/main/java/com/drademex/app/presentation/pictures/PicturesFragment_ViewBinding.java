/*
 * Wires PicturesFragment's view fields and click handlers to the views of the layout it inflated,
 * and undoes all of it in unbind. The constructor looks up each id in source and stores the typed
 * view in the fragment's field. For the four buttons it also keeps the plain view here, so that
 * unbind can take off their listeners. A missing id, or a view of the wrong type, throws at bind
 * time with a message naming the field. unbind may run only once per binding, and a second call
 * throws.
 */
package com.drademex.app.presentation.pictures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;

/**
 * Binds PicturesFragment's views; the four buttons call doMyPictures, doSbPictures, doBackBtn and
 * doCameraBtn.
 */
public class PicturesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its mark that the bindings are already cleared.
   */
  private PicturesFragment target;

  /**
   * Kept only so unbind can remove this button's listener; the same holds for the three view
   * fields below.
   */
  private View myPicturesView;

  private View sbPicturesView;

  private View backBtnView;

  private View cameraBtnView;

  @UiThread
  public PicturesFragment_ViewBinding(final PicturesFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarBg = Utils.findRequiredViewAsType(source, R.id.toolbarBg, "field 'toolbarBg'", ImageView.class);
    target.controlLayer = Utils.findRequiredViewAsType(source, R.id.controlLayer, "field 'controlLayer'", LinearLayout.class);
    // The message names both the field and the method, so a missing id reports which click handler
    // could not be wired.
    view = Utils.findRequiredView(source, R.id.myPictures, "field 'myPictures' and method 'doMyPictures'");
    target.myPictures = Utils.castView(view, R.id.myPictures, "field 'myPictures'", ImageButton.class);
    myPicturesView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls doMyPictures once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyPictures();
      }
    });
    view = Utils.findRequiredView(source, R.id.sbPictures, "field 'sbPictures' and method 'doSbPictures'");
    target.sbPictures = Utils.castView(view, R.id.sbPictures, "field 'sbPictures'", ImageButton.class);
    sbPicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSbPictures();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'doCameraBtn'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageButton.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCameraBtn();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesFragment target = this.target;
    // The target is read and cleared before anything else, so a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarBg = null;
    target.controlLayer = null;
    target.myPictures = null;
    target.sbPictures = null;
    target.title = null;
    target.backBtn = null;
    target.cameraBtn = null;
    target.recyclerView = null;

    // Taking the listeners off the kept views stops them holding the fragment after unbind.
    myPicturesView.setOnClickListener(null);
    myPicturesView = null;
    sbPicturesView.setOnClickListener(null);
    sbPicturesView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
  }
}
