/*
 * Binds one comment row to the comment layout: a round avatar loaded with Picasso, then a line
 * with nickname and creation time, then the comment text.
 */
package com.drademex.app.presentation.itemcomment.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Comment;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class CommentHolderDelagate implements ItemViewDelegate<Comment.Row> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.holder_item_comment;
    }

    @Override
    public boolean isForViewType(Comment.Row item, int position) {
        // Accepts every row, so this delegate is the only view type the adapter needs.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Comment.Row row, int position) {
        ImageView view = holder.getConvertView().findViewById(R.id.head);
        // With no user the avatar is INVISIBLE rather than GONE, so it keeps its space and the
        // text stays in place.
        if (row.getUser() == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            // A null or empty face URL loads the default drawable, still cropped round; a set URL
            // shows that drawable while loading and again on error.
            if(!TextUtils.isEmpty(row.getUser().getFaces())){
                Picasso.with(view.getContext()).load(Config.URLEncoder(row.getUser().getFaces()))
                        .placeholder(R.drawable.myinfo)
                        .error(R.drawable.myinfo)
                        .transform(new CropCircleTransformation())
                        .into(view);
            }else {
                Picasso.with(view.getContext()).load(R.drawable.myinfo)
                        .transform(new CropCircleTransformation())
                        .into(view);
            }
        }
        // Without a user the nickname is empty, so the info line begins with a space before the
        // time.
        String nickname = row.getUser() != null ? row.getUser().getNickname() : "";
        holder.setText(R.id.info, nickname + " " + row.getCreateTime());
        holder.setText(R.id.content, row.getWords());
    }

}
