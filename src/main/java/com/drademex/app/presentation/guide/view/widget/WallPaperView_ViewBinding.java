/*
 * Binds WallPaperView's wallpaper field to the R.id.wallpaper ImageView and clears it on unbind.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class WallPaperView_ViewBinding implements Unbinder {
  private WallPaperView target;

  public WallPaperView_ViewBinding(WallPaperView target) {
    // A view binding itself uses itself as the root to search for child views.
    this(target, target);
  }

  public WallPaperView_ViewBinding(WallPaperView target, View source) {
    this.target = target;

    target.wallpaper = Utils.findRequiredViewAsType(source, R.id.wallpaper, "field 'wallpaper'", ImageView.class);
  }

  @Override
  public void unbind() {
    WallPaperView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallpaper = null;
  }
}
