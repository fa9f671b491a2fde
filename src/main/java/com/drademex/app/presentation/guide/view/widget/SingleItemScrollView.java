package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that holds one item (a hall menu) at a time.
 */
public class SingleItemScrollView extends ScrollView {

    public SingleItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        removeAllViews();
    }
}
