/*
 * Custom toolbar view: a RelativeLayout that inflates its own child layout and exposes five child
 * views as public fields for screens to set. All four constructors call init, so a toolbar created
 * in code or from XML gets the same children.
 */
package com.drademex.app.presentation.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;

public class Toolbar extends RelativeLayout {

    public Toolbar(Context context) {
        super(context);
        init();
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @BindView(R.id.left)
    public ImageView left;
    @BindView(R.id.right)
    public ImageView right;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.titleImage)
    public ImageView titleImage;
    @BindView(R.id.line)
    public ImageView line;

    private void init() {
        // attachToRoot true places the layout's views inside this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.holder_toolbar, this, true);
        // Must run after the inflate, since binding looks up its ids among this view's own
        // children.
        ButterKnife.bind(this, this);
    }
}
