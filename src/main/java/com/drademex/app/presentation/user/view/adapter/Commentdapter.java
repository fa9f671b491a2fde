/*
 * Shows a list of CommentNew entries, each with the author's avatar, phone number with the middle
 * digits masked, creation time, text, exhibit name and exhibit image. The delete button appears
 * only when the logged-in user wrote the comment. Tapping it asks the presenter to delete the
 * comment, removes it from the local list at once and redraws the list. Tapping a row asks the
 * presenter to load the exhibit given by the comment's target id.
 */
package com.drademex.app.presentation.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.RefreshData;
import com.drademex.app.presentation.user.UserContract;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.DateUtils;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class Commentdapter extends RecyclerView.Adapter<Commentdapter.ViewHolder> {
    private List<CommentNew> data = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private UserContract.Presenter presenter;

    public List<CommentNew> getData() {
        return data;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a redraw.
     */
    public void setData(List<CommentNew> data) {
        this.data = data;
    }

    public Commentdapter(UserContract.Presenter presenter) {
        this.presenter = presenter;
        data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_item_comment_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refresh(data.get(position));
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

    public class ViewHolder extends RecyclerView.ViewHolder implements RefreshData<CommentNew> {
        ImageView head;
        Button del;
        TextView phone;
        TextView time;
        TextView comment;
        ImageView image;
        TextView name;
        TextView detail;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            del = itemView.findViewById(R.id.del);
            phone = itemView.findViewById(R.id.phone);
            time = itemView.findViewById(R.id.time);
            comment = itemView.findViewById(R.id.comment);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            detail = itemView.findViewById(R.id.detail);
        }

        @Override
        public void refresh(CommentNew cn) {

            // The default avatar is set first, so a recycled holder never shows the previous
            // author's face while Picasso loads. The same drawable serves as the placeholder and
            // the error image.
            head.setImageResource(R.drawable.myinfo_focus);
            if (cn.getUser() != null && !TextUtils.isEmpty(cn.getUser().getFaces())) {
                Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(cn.getUser().getFaces())).placeholder(R.drawable.myinfo_focus).error(R.drawable.myinfo_focus).transform(new CropCircleTransformation()).into(head);
            }
            // When logged out, the button is INVISIBLE and keeps its space. When logged in but not
            // the author, it is GONE.
            if (Source.userRepository.emptyUser()) {
                del.setVisibility(View.INVISIBLE);
            } else {
                long uid = Source.userRepository.getUser().getId();
                // A comment with no user is treated as not owned, so its delete button is hidden.
                del.setVisibility(cn.getUser() != null && uid == cn.getUser().getId() ? View.VISIBLE : View.GONE);
            }
            time.setText(DateUtils.convertToString(cn.getCreateTime()));
            comment.setText(cn.getWords());
            // mask the middle four digits of the mobile number
            String phoneStr = cn.getUser() != null ? cn.getUser().getMobile() : "";
            // Three digits are kept, four are dropped, then four more are kept; for example
            // "13812345678" becomes "138****5678". A string with no run of eleven digits is left
            // unchanged, and a missing user gives an empty string.
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            phoneStr = phoneStr.replaceAll(regex, "$1****$2");
            phone.setText(phoneStr);
            if (!TextUtils.isEmpty(cn.getExhibitName())) {
                FontUtils.setFsText(name, cn.getExhibitName());
            } else {
                name.setText("");
            }
            FontUtils.setFsText(detail, "查看详情");
            // Cleared before loading, so a row without an image does not show a recycled one.
            image.setImageDrawable(null);
            if (!TextUtils.isEmpty(cn.getTitleImg())) {
                Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(cn.getTitleImg())).into(image);
            }
            // The entry is removed locally before the presenter's delete finishes. List.remove
            // matches by equals, and notifyDataSetChanged rebinds every row.
            del.setOnClickListener(view -> {
                presenter.doDelComment(cn.getId());
                getData().remove(cn);
                notifyDataSetChanged();

            });
            // The row opens the exhibit by the comment's target id, not by the comment id.
            itemView.setOnClickListener(view -> presenter.doGetExhibitsTask(cn.getTargetId()));
        }
    }
}
