/*
 * Shows comment rows in a RecyclerView; the constructor registers a single delegate that accepts
 * every row, so all rows share one comment layout.
 */
package com.drademex.app.presentation.itemcomment.view.adapter;

import android.content.Context;

import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.presentation.itemcomment.view.holder.CommentHolderDelagate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CommentAdapter extends MultiItemTypeAdapter<Comment.Row> {
    public CommentAdapter(Context context, List<Comment.Row> datas) {
        super(context, datas);
        addItemViewDelegate(new CommentHolderDelagate());
    }
}
