/*
 * Fills a HomeMenu's three ImageView fields from the children with matching ids under a source
 * view, and nulls them again in unbind. The one-argument constructor searches the menu itself.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class HomeMenu_ViewBinding implements Unbinder {
  private HomeMenu target;

  public HomeMenu_ViewBinding(HomeMenu target) {
    this(target, target);
  }

  public HomeMenu_ViewBinding(HomeMenu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not an ImageView, and
    // puts the quoted field name in the error.
    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'", ImageView.class);
    target.rightLabel = Utils.findRequiredViewAsType(source, R.id.rightLabel, "field 'rightLabel'", ImageView.class);
    target.leftLabel = Utils.findRequiredViewAsType(source, R.id.leftLabel, "field 'leftLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMenu target = this.target;
    // Because target is set to null first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImage = null;
    target.rightLabel = null;
    target.leftLabel = null;
  }
}
