/*
 * Connects ItemFragment's view fields to views in its layout and sends clicks to its do* methods.
 * The constructor looks up each id in the given root view and assigns the typed view to the
 * fragment field. For the twelve clickable buttons it also keeps the view here and installs a
 * DebouncingOnClickListener that calls the matching method. unbind undoes all of this: it nulls
 * the fragment's fields, clears those listeners, and may run only once.
 */
package com.drademex.app.presentation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class ItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null in unbind, which is how a second unbind is caught.
   */
  private ItemFragment target;

  /**
   * The clickable views are kept here rather than read back from the fragment. unbind nulls the
   * fragment's fields first and still needs these views to remove their listeners.
   */
  private View detailBtnView;
  private View pointBtnView;
  private View speakBtnView;
  private View locationBtnView;
  private View zanBtnView;
  private View arBtnView;
  private View shareBtnView;
  private View commentBtnView;
  private View wcBtnView;
  private View prevImageView;
  private View nextImageView;
  private View cameraBtnView;

  @UiThread
  public ItemFragment_ViewBinding(final ItemFragment target, View source) {
    this.target = target;

    // Views without a click handler need only a typed lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    View view;
    // The untyped lookup comes first so the plain view can be stored for unbind; castView then
    // checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.detailBtn, "field 'detailBtn' and method 'doDetail'");
    target.detailBtn = Utils.castView(view, R.id.detailBtn, "field 'detailBtn'", ImageButton.class);
    detailBtnView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an accepted one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.pointBtn, "field 'pointBtn' and method 'doPoint'");
    target.pointBtn = Utils.castView(view, R.id.pointBtn, "field 'pointBtn'", ImageButton.class);
    pointBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.speakBtn, "field 'speakBtn' and method 'doSpeak'");
    target.speakBtn = Utils.castView(view, R.id.speakBtn, "field 'speakBtn'", ImageButton.class);
    speakBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationBtn, "field 'locationBtn' and method 'doLocation'");
    target.locationBtn = Utils.castView(view, R.id.locationBtn, "field 'locationBtn'", ImageButton.class);
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.zanBtn, "field 'zanBtn' and method 'doZan'");
    target.zanBtn = Utils.castView(view, R.id.zanBtn, "field 'zanBtn'", ImageButton.class);
    zanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.arBtn, "field 'arBtn' and method 'doAr'");
    target.arBtn = Utils.castView(view, R.id.arBtn, "field 'arBtn'", ImageButton.class);
    arBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAr();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'doShare'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentBtn, "field 'commentBtn' and method 'doComment'");
    target.commentBtn = Utils.castView(view, R.id.commentBtn, "field 'commentBtn'", ImageButton.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.wcBtn, "field 'wcBtn' and method 'doWc'");
    target.wcBtn = Utils.castView(view, R.id.wcBtn, "field 'wcBtn'", ImageButton.class);
    wcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doWc();
      }
    });
    // itemImage gets its click listener in ItemFragment.onCreateView, not here.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.controlLayer = Utils.findRequiredViewAsType(source, R.id.controlLayer, "field 'controlLayer'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prevImage, "field 'prevImage' and method 'doPrevImage'");
    target.prevImage = Utils.castView(view, R.id.prevImage, "field 'prevImage'", ImageButton.class);
    prevImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPrevImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextImage, "field 'nextImage' and method 'doNextImage'");
    target.nextImage = Utils.castView(view, R.id.nextImage, "field 'nextImage'", ImageButton.class);
    nextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doNextImage();
      }
    });
    target.innerNpControl = Utils.findRequiredViewAsType(source, R.id.innerNpControl, "field 'innerNpControl'", LinearLayout.class);
    // zoomTip is bound without a handler here; ItemFragment sets its click listener itself.
    target.zoomTip = Utils.findRequiredViewAsType(source, R.id.zoomTip, "field 'zoomTip'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'doCamera'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageButton.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCamera();
      }
    });
  }

  /**
   * Subclasses that override this must call super. Clearing target first makes any later call
   * throw instead of touching released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.desc = null;
    target.detailBtn = null;
    target.pointBtn = null;
    target.speakBtn = null;
    target.locationBtn = null;
    target.zanBtn = null;
    target.arBtn = null;
    target.shareBtn = null;
    target.commentBtn = null;
    target.wcBtn = null;
    target.itemImage = null;
    target.controlLayer = null;
    target.shareLayout = null;
    target.prevImage = null;
    target.nextImage = null;
    target.innerNpControl = null;
    target.zoomTip = null;
    target.cameraBtn = null;

    // Removing each listener drops its hold on the fragment, so a view that outlives the binding
    // does not keep the fragment reachable.
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
    pointBtnView.setOnClickListener(null);
    pointBtnView = null;
    speakBtnView.setOnClickListener(null);
    speakBtnView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
    zanBtnView.setOnClickListener(null);
    zanBtnView = null;
    arBtnView.setOnClickListener(null);
    arBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    wcBtnView.setOnClickListener(null);
    wcBtnView = null;
    prevImageView.setOnClickListener(null);
    prevImageView = null;
    nextImageView.setOnClickListener(null);
    nextImageView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
  }
}
