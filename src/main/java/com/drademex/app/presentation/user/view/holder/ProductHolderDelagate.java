/*
 * Renders any Row into the product layout. It shows the dates and name, loads a title image sized
 * to a third of the screen width, and shows a like count in the left or right counter. The side
 * depends on which half of the screen the cell's left edge is in. That position exists only after
 * layout, so convert posts itself again when the view has no width yet.
 */
package com.drademex.app.presentation.user.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProductHolderDelagate implements ItemViewDelegate<Row> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.holder_product;
    }

    @Override
    public boolean isForViewType(Row item, int position) {
        // Accepts every item, so no other delegate is ever chosen for these rows.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Row row, int position) {

        // show the like count on the side matching the item's column
        if (holder.getConvertView().getWidth() == 0) {
            // A width of 0 means the view has not been laid out, so its column is unknown. Both
            // counters stay hidden until the row is bound again once it is laid out.
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.INVISIBLE);
            // The posted call runs after the current layout pass with the same holder, row and
            // position. By then the width is normally set and one of the branches below runs.
            holder.getConvertView().post(() -> convert(holder, row, position));
        } else if (holder.getConvertView().getLeft() >= AndroidKit.screenWidth / 2) {
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.VISIBLE);
            TextView zanNumView = holder.getConvertView().findViewById(R.id.rightZan);
            // The label is the like count followed by a fixed suffix, such as "12个点赞".
            FontUtils.setText(AndroidKit.getContext(), zanNumView, row.getLiked() + "个点赞");
        } else {
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.VISIBLE);
            TextView zanNumView = holder.getConvertView().findViewById(R.id.leftZan);
            FontUtils.setText(AndroidKit.getContext(), zanNumView, row.getLiked() + "个点赞");

        }
        ImageView iconImg = holder.getConvertView().findViewById(R.id.image);
        // The dates go into the view with id name, and the row name goes into the view with id
        // desc.
        holder.setText(R.id.name, row.getDates());
        holder.setText(R.id.desc, row.getName());

        // The image is loaded at exactly a third of the screen width on both sides; with a width
        // of 1080 this is a 360 by 360 image.
        Picasso.with(AndroidKit.getContext())
                .load(Config.URLEncoder(row.getTitleImg())).resize(AndroidKit.screenWidth / 3, AndroidKit.screenWidth / 3
        )
                .into(iconImg);

    }
}
