/*
 * Assigns ItemHolder's six view fields from the views in the cell layout, and clears them again on
 * unbind. Each lookup throws if the id is absent or the view has the wrong type. The field names
 * and ids match except for voice, which is read from R.id.line.
 */
package com.drademex.app.presentation.guide.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ar = Utils.findRequiredViewAsType(source, R.id.ar, "field 'ar'", ImageView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ImageView.class);
    // The voice field is bound to the view with id R.id.line, so that id must exist in both
    // product layouts.
    target.voice = Utils.findRequiredViewAsType(source, R.id.line, "field 'voice'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemHolder target = this.target;
    // Unbinding twice throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ar = null;
    target.zan = null;
    target.name = null;
    target.desc = null;
    target.voice = null;
  }
}
