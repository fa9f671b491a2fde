/*
 * One wallpaper page: a layout holding a single ImageView, plus the row it shows and whether its
 * image has loaded.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.Wallpaper;

//壁纸页面
public class WallPaperView extends RelativeLayout {

    public ImageView wallpaper;

    /**
     * Set by the image-load callback; doShare reads it so that only a loaded image is shared.
     */
    public boolean load;

    /**
     * Assigned after construction; its id and img name drive image loading and like lookups.
     */
    public Wallpaper.Row row;

    public WallPaperView(Context context) {
        super(context);
        init();
    }

    public WallPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WallPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WallPaperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.holder_wallpaper, this);
        // Every constructor inflates the layout into this view and binds wallpaper, so the field
        // is set before any caller uses it.
        ButterKnife.bind(this, this);
    }


    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
