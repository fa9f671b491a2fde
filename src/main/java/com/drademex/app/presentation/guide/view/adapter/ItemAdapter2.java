/*
 * Builds a MultiItemTypeAdapter for Row items with a single delegate. That delegate accepts every
 * row, so all cells use one layout and carry the same presenter, pavilion and source.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.content.Context;

import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.guide.GuideContract;
import com.drademex.app.presentation.guide.view.holder.ItemHolderDelagate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ItemAdapter2 extends MultiItemTypeAdapter<Row> {
    public ItemAdapter2(Context context, GuideContract.Presenter mPresenter, int pavilion, int source, List<Row> rows) {
        super(context, rows);
        addItemViewDelegate(new ItemHolderDelagate(mPresenter, pavilion, source));
    }
}
