/*
 * Binds a HomeFragment's view fields and click handlers to the views of an inflated layout, and
 * later undoes both. The constructor looks up each id under the source view, casts it to the
 * declared widget type and stores it in the fragment's field. For clickable views it also keeps
 * its own reference and attaches a DebouncingOnClickListener that forwards the click to the
 * matching fragment method. unbind clears the fragment's fields, then detaches those listeners. It
 * must follow construction and may run only once, because target is null after the first call.
 */
package com.drademex.app.presentation.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose methods receive clicks. unbind sets it to null, and
   * that null is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This field and the fifteen below it keep every view that got a click listener. unbind can then
   * remove the listeners after the fragment's own fields are already null.
   */
  private View logoView;
  private View bizhiBtnView;
  private View zhuantiBtnView;
  private View arBtnView;
  private View tczt2View;
  private View tczt1View;
  private View taociLayerView;
  private View usercommView;
  private View picturesView;
  private View userscView;
  private View userexitView;
  private View userLayerView;
  private View userBgLayerView;
  private View userlogoutView;
  private View copyrightView;
  private View privacyView;

  /**
   * The source is the root of the fragment's inflated layout. Every id listed here must exist
   * under it with the expected type; otherwise the ButterKnife lookup throws, and the description
   * string names the field and method involved.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'doLogo'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    // This reference is stored separately so unbind can clear the listener without going through
    // target, which is already null by then.
    logoView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // fast double tap calls doLogo only once. The anonymous class captures the final target
    // parameter, so the view holds a reference to the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogo();
      }
    });
    // Views bound only as fields, with no click method, are looked up and cast in one call, and no
    // extra reference to them is kept.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ImageView.class);
    target.cr = Utils.findRequiredViewAsType(source, R.id.cr, "field 'cr'", ImageView.class);
    target.gestureLayer = Utils.findRequiredViewAsType(source, R.id.gestureLayer, "field 'gestureLayer'", LinearLayout.class);
    // The same lookup, cast, store and listen sequence repeats for each clickable view. Each
    // listener forwards to its own fragment method, here doBizhi.
    view = Utils.findRequiredView(source, R.id.bizhiBtn, "field 'bizhiBtn' and method 'doBizhi'");
    target.bizhiBtn = Utils.castView(view, R.id.bizhiBtn, "field 'bizhiBtn'", ImageButton.class);
    bizhiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBizhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuantiBtn, "field 'zhuantiBtn' and method 'doZhuanti'");
    target.zhuantiBtn = Utils.castView(view, R.id.zhuantiBtn, "field 'zhuantiBtn'", ImageButton.class);
    zhuantiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doZhuanti();
      }
    });
    view = Utils.findRequiredView(source, R.id.arBtn, "field 'arBtn' and method 'doAr'");
    target.arBtn = Utils.castView(view, R.id.arBtn, "field 'arBtn'", ImageButton.class);
    arBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAr();
      }
    });
    target.menubar = Utils.findRequiredViewAsType(source, R.id.menubar, "field 'menubar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tczt2, "field 'tczt2' and method 'doTczt2'");
    target.tczt2 = Utils.castView(view, R.id.tczt2, "field 'tczt2'", ImageButton.class);
    tczt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTczt2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tczt1, "field 'tczt1' and method 'doTczt1'");
    target.tczt1 = Utils.castView(view, R.id.tczt1, "field 'tczt1'", ImageButton.class);
    tczt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTczt1();
      }
    });
    // A RelativeLayout is made clickable here by giving it a listener, so taps anywhere on the
    // layer reach doTaociLayer.
    view = Utils.findRequiredView(source, R.id.taociLayer, "field 'taociLayer' and method 'doTaociLayer'");
    target.taociLayer = Utils.castView(view, R.id.taociLayer, "field 'taociLayer'", RelativeLayout.class);
    taociLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTaociLayer();
      }
    });
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercomm, "field 'usercomm' and method 'doUserComm'");
    target.usercomm = Utils.castView(view, R.id.usercomm, "field 'usercomm'", TextView.class);
    usercommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserComm();
      }
    });
    view = Utils.findRequiredView(source, R.id.pictures, "field 'pictures' and method 'doPictures'");
    target.pictures = Utils.castView(view, R.id.pictures, "field 'pictures'", TextView.class);
    picturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPictures();
      }
    });
    view = Utils.findRequiredView(source, R.id.usersc, "field 'usersc' and method 'doUserSc'");
    target.usersc = Utils.castView(view, R.id.usersc, "field 'usersc'", TextView.class);
    userscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserSc();
      }
    });
    view = Utils.findRequiredView(source, R.id.userexit, "field 'userexit' and method 'doUserExit'");
    target.userexit = Utils.castView(view, R.id.userexit, "field 'userexit'", TextView.class);
    userexitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserExit();
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    // Like taociLayer, this LinearLayout and userBgLayer below act as tap targets through their
    // listeners.
    view = Utils.findRequiredView(source, R.id.userLayer, "field 'userLayer' and method 'doUserLayer'");
    target.userLayer = Utils.castView(view, R.id.userLayer, "field 'userLayer'", LinearLayout.class);
    userLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserLayer();
      }
    });
    target.useraccount = Utils.findRequiredViewAsType(source, R.id.useraccount, "field 'useraccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userBgLayer, "field 'userBgLayer' and method 'doUserBgLayer'");
    target.userBgLayer = Utils.castView(view, R.id.userBgLayer, "field 'userBgLayer'", LinearLayout.class);
    userBgLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserBgLayer();
      }
    });
    target.tipLayer = Utils.findRequiredViewAsType(source, R.id.tipLayer, "field 'tipLayer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userlogout, "field 'userlogout' and method 'doUserLogout'");
    target.userlogout = Utils.castView(view, R.id.userlogout, "field 'userlogout'", TextView.class);
    userlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyright, "field 'copyright' and method 'doCopyRight'");
    target.copyright = Utils.castView(view, R.id.copyright, "field 'copyright'", TextView.class);
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCopyRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'doPrivacy'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrivacy();
      }
    });
  }

  /**
   * Must be called at most once after the constructor. The order is: take the fragment, mark the
   * binding cleared, null the fragment's fields, then detach and drop the listeners.
   */
  @Override
  public void unbind() {
    // Kept in a local variable because the field is set to null before the fragment's fields are
    // cleared.
    HomeFragment target = this.target;
    // A second unbind reaches this line with target already null and fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views whose hierarchy has been
    // torn down.
    target.logo = null;
    target.toolbar = null;
    target.textView5 = null;
    target.textView4 = null;
    target.textView3 = null;
    target.textView2 = null;
    target.textView = null;
    target.cl = null;
    target.cr = null;
    target.gestureLayer = null;
    target.bizhiBtn = null;
    target.zhuantiBtn = null;
    target.arBtn = null;
    target.menubar = null;
    target.tczt2 = null;
    target.tczt1 = null;
    target.taociLayer = null;
    target.imageView2 = null;
    target.head = null;
    target.id = null;
    target.usercomm = null;
    target.pictures = null;
    target.usersc = null;
    target.userexit = null;
    target.line = null;
    target.userLayer = null;
    target.useraccount = null;
    target.userBgLayer = null;
    target.tipLayer = null;
    target.userlogout = null;
    target.copyright = null;
    target.privacy = null;

    // Removing each listener breaks the link from view to fragment that the anonymous listener
    // held, so a late click can no longer reach the fragment.
    logoView.setOnClickListener(null);
    logoView = null;
    bizhiBtnView.setOnClickListener(null);
    bizhiBtnView = null;
    zhuantiBtnView.setOnClickListener(null);
    zhuantiBtnView = null;
    arBtnView.setOnClickListener(null);
    arBtnView = null;
    tczt2View.setOnClickListener(null);
    tczt2View = null;
    tczt1View.setOnClickListener(null);
    tczt1View = null;
    taociLayerView.setOnClickListener(null);
    taociLayerView = null;
    usercommView.setOnClickListener(null);
    usercommView = null;
    picturesView.setOnClickListener(null);
    picturesView = null;
    userscView.setOnClickListener(null);
    userscView = null;
    userexitView.setOnClickListener(null);
    userexitView = null;
    userLayerView.setOnClickListener(null);
    userLayerView = null;
    userBgLayerView.setOnClickListener(null);
    userBgLayerView = null;
    userlogoutView.setOnClickListener(null);
    userlogoutView = null;
    copyrightView.setOnClickListener(null);
    copyrightView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
