/*
 * Binds every Row in the list through ProductHolderDelagate, the only delegate registered, so
 * every item uses the product layout.
 */
package com.drademex.app.presentation.user.view.adapter;

import android.content.Context;

import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.user.view.holder.ProductHolderDelagate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ProductAdapter  extends MultiItemTypeAdapter<Row> {

    public ProductAdapter(Context context, List<Row> datas) {
        super(context, datas);
        addItemViewDelegate(new ProductHolderDelagate());
    }
}
