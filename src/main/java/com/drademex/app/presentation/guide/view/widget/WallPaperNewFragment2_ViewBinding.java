/*
 * Binds WallPaperNewFragment2's img and info fields to the R.id.img and R.id.info views of its
 * layout, failing if either is missing, and clears both fields on unbind.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class WallPaperNewFragment2_ViewBinding implements Unbinder {
    private WallPaperNewFragment2 target;

    public WallPaperNewFragment2_ViewBinding(WallPaperNewFragment2 target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    }

    @Override
    public void unbind() {
        WallPaperNewFragment2 target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.info = null;
    }
}
