/*
 * Stand-in for hongyang's base-rvadapter (com.zhy.adapter.recyclerview) ItemViewDelegate: one
 * kind of row of a MultiItemTypeAdapter, with its layout and its binding.
 * Written from the app's callers (CommentHolderDelagate, ItemHolderDelagate, ProductHolderDelagate).
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /** true when this delegate draws item at position. */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
