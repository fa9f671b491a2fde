/*
 * Supplies a RecyclerView with one product card per Row, inflated from holder_hg_product and
 * filled by HgItemHolder. The caller sets the context, pavilion, source and rows through the
 * setters before binding. Source starts at 4, and these shared values go to every holder so that a
 * tap opens the detail screen with them.
 */
package com.drademex.app.presentation.huigu.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.huigu.holder.HgItemHolder;

import java.util.List;

public class HgItemAdapter extends RecyclerView.Adapter<HgItemHolder>{

    private Activity context;
    private List<Row>rows;
    private int pavilion;
    private int source = 4;

    @Override
    public HgItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HgItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_hg_product, parent, false));
    }

    @Override
    public void onBindViewHolder(HgItemHolder holder, int position) {
        Row row = rows.get(position);
        holder.bindData(context, pavilion, row, source);
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions report type 0 and odd ones type 1, but onCreateViewHolder ignores
        // viewType, so every row uses the same layout.
        return (position % 2 == 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so the adapter can be attached before setRows is called.
        return rows==null?0:rows.size();
    }

    public void setPavilion(int pavilion) {
        this.pavilion = pavilion;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public List<Row> getRows() {
        return rows;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }
}
