/*
 * Stand-in for hongyang's base-rvadapter (com.zhy.adapter.recyclerview) ViewHolder: a row view
 * with helpers to fill it. Written from the app's callers (the *HolderDelagate classes).
 */
package com.zhy.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
