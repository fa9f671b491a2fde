/*
 * Lists Row items in a RecyclerView whose layout alternates by position: even positions use the
 * left layout and odd positions the right one. Each bound row shows its name, dates and title
 * image. When share mode is off, a circle on the row adds the row to a selection set or removes
 * it, up to eight rows, and getShareData returns that set as a new list. Callers supply rows
 * through setData, set the mode through setShare, and receive the tapped position through
 * ItemClickCallBack.
 */
package com.drademex.app.presentation.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.comm.RefreshData;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CollNewdapter extends RecyclerView.Adapter<CollNewdapter.ViewHolder> {
    private List<Row> data = null;
    /**
     * Rows currently picked by the user. Because this is a HashSet, membership depends on Row's
     * equals and hashCode, and it survives holder recycling.
     */
    private HashSet<Row> sels;
    private ItemClickCallBack clickCallBack;
    /**
     * When true, the selection circle is hidden and cannot be tapped. It is read only at bind
     * time, so a change shows only after the rows are rebound.
     */
    private boolean isShare;


    public CollNewdapter() {
        data = new ArrayList<>();
        sels = new HashSet<>();
    }

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public List<Row> getData() {
        return data;
    }

    /**
     * Copies the selection into a fresh list, so callers can change it without touching the set.
     * The order follows HashSet iteration, not display order.
     */
    public List<Row> getShareData() {
        List<Row> sel = new ArrayList<>();
        sel.addAll(sels);
        return sel;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the change to appear.
     */
    public void setData(List<Row> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the left layout. Every other type, including the default 0, gets the
        // right layout.
        switch (viewType) {
            case 1:
                return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_item_myway_left, parent, false));
            default:
                return new RightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_item_myway_right, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 1 (left), 1 gives 2 (right), 2 gives 1 again. With no data the default
        // type is returned, which onCreateViewHolder also maps to the right layout.
        if (data.size() > 0) {
            return position % 2 == 0 ? 1 : 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refresh(data.get(position));
        // The lambda captures the position from bind time, so it stays correct only while the list
        // is not shifted without a rebind.
        holder.itemView.setOnClickListener(view -> {
            if (clickCallBack != null) clickCallBack.onItemClick(position);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    /**
     * Base holder whose refresh does nothing; LeftViewHolder overrides it to fill the views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements RefreshData<Row> {

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void refresh(Row item) {

        }
    }

    public class LeftViewHolder extends ViewHolder {

        ImageView selected;
        TextView title;
        TextView dynasty;
        ImageView image;

        public LeftViewHolder(View itemView) {
            super(itemView);
            selected = itemView.findViewById(R.id.selected);
            title = itemView.findViewById(R.id.title);
            dynasty = itemView.findViewById(R.id.dynasty);
            image = itemView.findViewById(R.id.image);
        }

        @Override
        public void refresh(Row item) {
            super.refresh(item);
            FontUtils.setFsText(title, item.getName());
            FontUtils.setFsText(dynasty, item.getDates());
            // With no image path the bitmap is cleared, so a recycled holder does not keep the
            // previous row's picture.
            if (TextUtils.isEmpty(item.getTitleImg())) {
                image.setImageBitmap(null);
            } else {
                Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(item.getTitleImg())).into(image);
            }

            if (isShare) {
                selected.setVisibility(View.GONE);
            } else {
                selected.setVisibility(View.VISIBLE);
                // The icon is reset from the set on every bind, because the holder may last have
                // shown a different row.
                selected.setImageResource(sels.contains(item) ? R.drawable.oval_focus : R.drawable.oval_normal);
                // The listener is replaced on each bind, so a recycled holder toggles its current
                // row, not an earlier one.
                selected.setOnClickListener(view -> {
                    if (sels.contains(item)) {
                        sels.remove(item);
                        selected.setImageResource(R.drawable.oval_normal);
                    } else {
                        // at most 8 items can be selected for sharing
                        if (8 > sels.size()) {
                            // With eight rows already chosen, the tap does nothing and the icon
                            // stays normal.
                            sels.add(item);
                            selected.setImageResource(R.drawable.oval_focus);
                        }
                    }
                });
            }

        }
    }


    /**
     * Uses LeftViewHolder's binding unchanged; only the inflated right layout differs.
     */
    public class RightViewHolder extends LeftViewHolder {

        public RightViewHolder(View itemView) {
            super(itemView);
        }
    }
}
