/*
 * Looks up the holder's three views by id and stores them in its fields. unbind clears those
 * fields and the stored target, and it may run only once.
 */
package com.drademex.app.presentation.huigu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class HgItemHolder_ViewBinding implements Unbinder {
  private HgItemHolder target;

  public HgItemHolder_ViewBinding(HgItemHolder target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so a layout
    // change breaks holder creation at once.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    HgItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.desc = null;
  }
}
