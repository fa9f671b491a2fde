/*
 * Fills a product row cell with images, like count and voice state, and wires its clicks to a
 * presenter. Both public bind methods first call updateData for the shared images and text. They
 * then set the AR icon, the voice button and the item click. The only difference is where the
 * pavilion passed to jump2ItemActivity comes from.
 */
package com.drademex.app.presentation.guide.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.guide.GuideContract;
import com.drademex.app.presentation.user.UserContract;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;

public class ItemHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageView ar;
    TextView zan;
    ImageView name;
    ImageView desc;
    ImageView voice;

    public ItemHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the view fields declared above; see ItemHolder_ViewBinding for
        // which ids they map to.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Context context, GuideContract.Presenter mPresenter, int pavilion, Row row, int source) {
        updateData(context, row);

        // Only the exact string "YES" counts as having AR; any other value hides the icon but
        // keeps its space.
        boolean hasAr = row.getHasAR().equals("YES");
        ar.setVisibility(hasAr ? View.VISIBLE : View.INVISIBLE);
        ar.setOnClickListener(v -> {
            if (hasAr)
                mPresenter.jump2ArActivity();
        });

        // Listeners are set again on every bind, so a recycled holder always acts on the row it
        // currently shows.
        voice.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(row.getAudio()))
                mPresenter.playVoice(row);
        });

        // The play or pause icon reflects isPlaying at bind time and changes only when the row is
        // bound again.
        voice.setImageResource(row.isPlaying() ? R.drawable.voicepause : R.drawable.voiceplay);

        // The pavilion comes from the adapter in guide mode, unlike bindData4User, which reads it
        // from the row.
        itemView.setOnClickListener(v -> mPresenter.jump2ItemActivity(pavilion, row.getId(), source));
    }

    public void bindData4User(Context context, UserContract.Presenter mPresenter, Row row, int source) {
        updateData(context, row);

        boolean hasAr = row.getHasAR().equals("YES");
        ar.setVisibility(hasAr ? View.VISIBLE : View.INVISIBLE);
        ar.setOnClickListener(v -> {
            if (hasAr)
                mPresenter.jump2ArActivity();
        });

        voice.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(row.getAudio()))
                mPresenter.playVoice(row);
        });

        voice.setImageResource(row.isPlaying() ? R.drawable.voicepause : R.drawable.voiceplay);

        itemView.setOnClickListener(v -> {
            // In user mode, rows from different pavilions can share a list, so each click takes
            // the pavilion from its own row.
            int pavilion = row.getPavilion_id();
            mPresenter.jump2ItemActivity(pavilion, row.getId(), source);
        });
    }

    private void updateData(Context context, Row row) {
        // Shows the like count followed by a fixed suffix; for example 12 likes becomes "12个点赞".
        FontUtils.setText(AndroidKit.getContext(), zan, String.valueOf(row.getLiked()) + "个点赞");

        // An empty image path clears the view, so a recycled cell does not keep the previous row's
        // picture.
        if (TextUtils.isEmpty(row.getDatesImg()))
            name.setImageBitmap(null);
        else
            Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(row.getDatesImg())).into(name);

        // The context argument only picks the source: when it is non-null, desc shows the word
        // image, and otherwise the title image; every image load uses AndroidKit's context.
        if (null != context) {
            if (TextUtils.isEmpty(row.getWordImg()))
                desc.setImageBitmap(null);
            else
                Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(row.getWordImg())).into(desc);
        } else {
            if (TextUtils.isEmpty(row.getTitleImg()))
                desc.setImageBitmap(null);
            else
                Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(row.getTitleImg())).into(desc);
        }

        // The main image is scaled to a square a third of the screen width wide; on a
        // 1080-pixel-wide screen that is 360 by 360.
        Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(row.getTitleImg()))
                .resize(AndroidKit.screenWidth / 3, AndroidKit.screenWidth / 3).into(image);
    }
}
