package com.drademex.app.presentation.comm.widget;

import android.view.View;

/**
 * Base of the holders that keep one inflated page view, handed out through getView().
 */
public class BkHolder {

    protected View view;

    public BkHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
