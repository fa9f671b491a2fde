/*
 * Holds one product card. ButterKnife fills its three view fields in the constructor, and bindData
 * writes a Row's name, words and circular title image into them. bindData also wires a tap that
 * opens ItemActivity for that row's id.
 */
package com.drademex.app.presentation.huigu.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class HgItemHolder extends RecyclerView.ViewHolder {

    ImageView image;

    TextView name;

    TextView desc;

    public HgItemHolder(View view){
        super(view);
        // Assigns image, name and desc through HgItemHolder_ViewBinding, and bindData depends on
        // these fields being set.
        ButterKnife.bind(this, view);
    }

    public void bindData(Activity context, int pavilion, Row row, int source){
        name.setText(row.getName());
        name.setTypeface(FontUtils.fsFontFace);
        desc.setText(row.getWords());
        desc.setTypeface(FontUtils.fsFontFace);

        Picasso.with(context)
                .load(Config.URLEncoder(row.getTitleImg()))
                .transform(new CropCircleTransformation())
                .into(image);

        // The listener is set again on each bind, so a recycled card opens the row it currently
        // shows, not an earlier one.
        itemView.setOnClickListener(v->{
            ItemActivity.getInstance(context, pavilion, source, row.getId());
        });
    }
}
