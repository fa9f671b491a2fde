package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.Speclal;

import java.util.List;

/**
 * The outline form of SpzView: the names of the topic's images in outlined boxes, without
 * thumbnails.
 */
public class SpzShapeView extends SpzView {

    public SpzShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetData4Shape(List<Speclal.SpeclalImg> all, List<Speclal.SpeclalImg> enabled) {
        items.removeAllViews();
        for (Speclal.SpeclalImg img : all) {
            TextView name = entry(img, enabled.indexOf(img));
            name.setBackgroundResource(R.drawable.spz_shape);
            items.addView(name);
        }
    }
}
