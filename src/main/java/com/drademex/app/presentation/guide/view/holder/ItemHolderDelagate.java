/*
 * Describes a single cell type for MultiItemTypeAdapter that shows date, name, title image and
 * like count for a Row. The like label goes on the left or right side of the cell depending on
 * which half of the screen the cell starts in, so convert needs the cell to be laid out. Until
 * then it hides both labels and tries again on the next loop of the view's message queue.
 */
package com.drademex.app.presentation.guide.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.guide.GuideContract;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemHolderDelagate implements ItemViewDelegate<Row> {
    int pavilion;
    int source;
    GuideContract.Presenter mPresenter;

    public ItemHolderDelagate(GuideContract.Presenter mPresenter, int pavilion, int source) {
        this.mPresenter = mPresenter;
        this.pavilion = pavilion;
        this.source = source;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.holder_product;
    }

    @Override
    public boolean isForViewType(Row item, int position) {
        // Accepting every row makes this the only delegate ItemAdapter2 ever uses.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Row row, int position) {
        // A zero width means the cell is not laid out yet, so its column is unknown and both like
        // labels stay hidden until the cell is bound again once it is laid out.
        if (holder.getConvertView().getWidth() == 0) {
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.INVISIBLE);
            // The posted call runs convert again with the same arguments; if the width is still
            // zero, it posts once more.
            holder.getConvertView().post(() -> convert(holder, row, position));
        } else if (holder.getConvertView().getLeft() >= AndroidKit.screenWidth / 2) {
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.VISIBLE);

            TextView rightZan = holder.getConvertView().findViewById(R.id.rightZan);
            FontUtils.setText(AndroidKit.getContext(), rightZan, String.valueOf(row.getLiked()) + "个点赞");
        } else {
            holder.getConvertView().findViewById(R.id.rightZanLayer).setVisibility(View.INVISIBLE);
            holder.getConvertView().findViewById(R.id.leftZanLayer).setVisibility(View.VISIBLE);

            TextView leftZan = holder.getConvertView().findViewById(R.id.leftZan);
            FontUtils.setText(AndroidKit.getContext(), leftZan, String.valueOf(row.getLiked()) + "个点赞");
        }

        ImageView image = holder.getConvertView().findViewById(R.id.image);

        // Here name shows the row's date and desc shows its name, both as text.
        holder.setText(R.id.name, row.getDates());
        holder.setText(R.id.desc, row.getName());

        Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(row.getTitleImg())).into(image);

        // The click listener is replaced on each convert, so it always opens the row the cell
        // currently shows.
        holder.getConvertView().setOnClickListener(v -> mPresenter.jump2ItemActivity(pavilion, row.getId(), source));
    }
}
