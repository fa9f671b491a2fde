/*
 * Holds the photo rows that the grid shows. Callers change the list returned by getDatas and
 * notify the adapter themselves. Each bound cell sets its title and loads the small image through
 * Picasso from an encoded URL. A tap opens the photo by name in ImageActivity, started from the
 * activity given to setParent.
 */
package com.drademex.app.presentation.pictures.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.presentation.image.ImageActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid: each cell shows a photo's small image and title; a tap opens the photo full
 * screen in ImageActivity, started from the parent activity.
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.ViewHolder> {

    /**
     * Starts empty and is never replaced, so getDatas always hands out this same list.
     */
    private List<SPic> datas = new ArrayList<>();

    private Activity parent;

    public void setParent(Activity parent) {
        this.parent = parent;
    }

    public List<SPic> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_pictures, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SPic pic = datas.get(position);
        holder.title.setText(pic.getTitle());
        // Cleared first because a recycled cell still holds the previous photo's image, which
        // would otherwise show while loading or when this photo has no small image.
        holder.image.setImageDrawable(null);
        if (!TextUtils.isEmpty(pic.getSmallImg())) {
            Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(pic.getSmallImg())).into(holder.image);
        }
        // A new listener is set on each bind and captures this position's pic, so a recycled cell
        // opens the photo it now shows.
        holder.itemView.setOnClickListener(view -> ImageActivity.getInstance(parent, pic.getName()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
