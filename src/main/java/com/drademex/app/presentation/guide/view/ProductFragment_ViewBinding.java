/*
 * Binds the exhibit-list layout to ProductFragment. Four buttons get both a field and a click
 * listener, routed to doItemList, doCommline, doHotWay and doGogogo. The recycler, title, back
 * button, huigu button and control layer are bound as fields only. unbind may run once; it nulls
 * all nine fields and detaches the four listeners it attached.
 */
package com.drademex.app.presentation.guide.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Only the four views whose listeners are set here are kept. backBtn and huiguBtn get their
   * listeners in ProductFragment.onCreateView, so unbind does not remove those.
   */
  private View itemListBtnClickView;
  private View commlineBtnClickView;
  private View myWayBtnClickView;
  private View gogogoClickView;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if frg_guide_item lacks the id, and each cast throws on a type mismatch.
    // Binding therefore fails at once instead of leaving a null field for onCreateView to hit.
    view = Utils.findRequiredView(source, R.id.itemListBtn, "field 'itemListBtn' and method 'doItemList'");
    target.itemListBtn = Utils.castView(view, R.id.itemListBtn, "field 'itemListBtn'", ImageButton.class);
    itemListBtnClickView = view;
    // After one click, clicks on any debounced view are ignored until a posted runnable re-enables
    // them on the main thread's next pass. A fast double tap therefore calls the handler only once
    // within that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doItemList();
      }
    });
    view = Utils.findRequiredView(source, R.id.commlineBtn, "field 'commlineBtn' and method 'doCommline'");
    target.commlineBtn = Utils.castView(view, R.id.commlineBtn, "field 'commlineBtn'", ImageButton.class);
    commlineBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommline();
      }
    });
    view = Utils.findRequiredView(source, R.id.myWayBtn, "field 'myWayBtn' and method 'doHotWay'");
    target.myWayBtn = Utils.castView(view, R.id.myWayBtn, "field 'myWayBtn'", ImageButton.class);
    myWayBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHotWay();
      }
    });
    // The field recyclerView is bound to the view with id recycler, the one place here where field
    // name and id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gogogo, "field 'gogogo' and method 'doGogogo'");
    target.gogogo = Utils.castView(view, R.id.gogogo, "field 'gogogo'", ImageButton.class);
    gogogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGogogo();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.huiguBtn = Utils.findRequiredViewAsType(source, R.id.huiguBtn, "field 'huiguBtn'", ImageButton.class);
    target.controlLayer = Utils.findRequiredViewAsType(source, R.id.controlLayer, "field 'controlLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListBtn = null;
    target.commlineBtn = null;
    target.myWayBtn = null;
    target.recyclerView = null;
    target.gogogo = null;
    target.title = null;
    target.backBtn = null;
    target.huiguBtn = null;
    target.controlLayer = null;

    itemListBtnClickView.setOnClickListener(null);
    itemListBtnClickView = null;
    commlineBtnClickView.setOnClickListener(null);
    commlineBtnClickView = null;
    myWayBtnClickView.setOnClickListener(null);
    myWayBtnClickView = null;
    gogogoClickView.setOnClickListener(null);
    gogogoClickView = null;
  }
}
