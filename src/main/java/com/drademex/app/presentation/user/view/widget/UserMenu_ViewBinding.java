/*
 * Fills a UserMenu's menuImage and menuName fields by looking up required child views by id in a
 * source view, and sets them back to null on unbind.
 */
package com.drademex.app.presentation.user.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class UserMenu_ViewBinding implements Unbinder {
  private UserMenu target;

  public UserMenu_ViewBinding(UserMenu target) {
    // The target view also serves as the source searched for its children.
    this(target, target);
  }

  public UserMenu_ViewBinding(UserMenu target, View source) {
    this.target = target;

    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMenu target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImage = null;
    target.menuName = null;
  }
}
