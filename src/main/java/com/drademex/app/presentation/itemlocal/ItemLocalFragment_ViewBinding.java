/*
 * Binds views from a layout to fields of ItemLocalFragment with ButterKnife helpers and connects
 * six buttons to fragment methods through debouncing click listeners. The constructor does all
 * lookups at once, and unbind undoes them. The six clickable views are kept in fields here because
 * unbind must remove their listeners after the fragment's own references are gone. Unbind may run
 * only once per binding.
 */
package com.drademex.app.presentation.itemlocal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.itemlocal.view.MyImageViewTouch;

/**
 * Holds the fragment and the six clickable views, so unbind can detach exactly what the
 * constructor attached.
 */
public class ItemLocalFragment_ViewBinding implements Unbinder {
  private ItemLocalFragment target;

  private View backBtnView;

  private View backHomeView;

  private View itemListBtnView;

  private View commlineBtnView;

  private View myWayBtnView;

  private View locationBtnView;

  public ItemLocalFragment_ViewBinding(final ItemLocalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception built from the description string if the layout
    // lacks the id, so a missing or renamed view shows up at bind time rather than as a null
    // later.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'doBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // fragment reachable until unbind removes it. The debouncing base class drops repeat clicks
    // that land before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.backHome, "field 'backHome' and method 'doBackHome'");
    target.backHome = Utils.castView(view, R.id.backHome, "field 'backHome'", ImageButton.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackHome();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemListBtn, "field 'itemListBtn' and method 'doItemList'");
    target.itemListBtn = Utils.castView(view, R.id.itemListBtn, "field 'itemListBtn'", ImageButton.class);
    itemListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doItemList();
      }
    });
    view = Utils.findRequiredView(source, R.id.commlineBtn, "field 'commlineBtn' and method 'doCommLine'");
    target.commlineBtn = Utils.castView(view, R.id.commlineBtn, "field 'commlineBtn'", ImageButton.class);
    commlineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommLine();
      }
    });
    // The myWayBtn click is routed to doHot, not to a method named after the button.
    view = Utils.findRequiredView(source, R.id.myWayBtn, "field 'myWayBtn' and method 'doHot'");
    target.myWayBtn = Utils.castView(view, R.id.myWayBtn, "field 'myWayBtn'", ImageButton.class);
    myWayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationBtn, "field 'locationBtn' and method 'doMyLocation'");
    target.locationBtn = Utils.castView(view, R.id.locationBtn, "field 'locationBtn'", ImageButton.class);
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyLocation();
      }
    });
    // The last four views get fields only and no listeners, so unbind has nothing to detach for
    // them.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", MyImageViewTouch.class);
    target.touchView = Utils.findRequiredView(source, R.id.touchView, "field 'touchView'");
    target.qianbiLayer = Utils.findRequiredViewAsType(source, R.id.qianbiLayer, "field 'qianbiLayer'", LinearLayout.class);
    target.qianbi = Utils.findRequiredViewAsType(source, R.id.qianbi, "field 'qianbi'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemLocalFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.backHome = null;
    target.name = null;
    target.itemListBtn = null;
    target.commlineBtn = null;
    target.myWayBtn = null;
    target.locationBtn = null;
    target.itemImage = null;
    target.touchView = null;
    target.qianbiLayer = null;
    target.qianbi = null;

    // Removing the listeners drops each one's reference to the fragment. The stored views are
    // needed because the fragment's own fields were already nulled above.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    itemListBtnView.setOnClickListener(null);
    itemListBtnView = null;
    commlineBtnView.setOnClickListener(null);
    commlineBtnView = null;
    myWayBtnView.setOnClickListener(null);
    myWayBtnView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
  }
}
