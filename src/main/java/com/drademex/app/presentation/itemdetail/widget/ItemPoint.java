/*
 * Marker view whose position is given in coordinates for a 1080x1920 layout and scaled to the real
 * screen. Every constructor runs init, which inflates holder_item_point into this layout and binds
 * point. setValue stores the type, item and pavilion and picks the marker drawable.
 * resetLayoutParams turns a design x and y into left and top margins through getXProportion and
 * getYProportion, which subtracts the status bar height from the usable height.
 */
package com.drademex.app.presentation.itemdetail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.presentation.util.AndroidKit;

public class ItemPoint extends RelativeLayout {

    /**
     * Type codes passed to setValue; only TYPEZNFY chooses a different drawable, and all the
     * others share redp.
     */
    public static final int TYPEITEM = 1;
    public static final int TYPECOMM = 2;
    public static final int TYPEMYCOMM = 3;
    public static final int TYPEMYLOCAL = 4;
    public static final int TYPEZNFY = 5;

    public ImageView point;

    /**
     * These defaults stay in place until setValue is called.
     */
    int pavilion = 3;
    int itemId = 3;
    int type = TYPEITEM;

    public ItemPoint(Context context) {
        super(context);
        init();
    }

    public ItemPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ItemPoint(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The view passes itself as both target and source, matching the one-argument
        // ItemPoint_ViewBinding constructor.
        LayoutInflater.from(getContext()).inflate(R.layout.holder_item_point, this);
        ButterKnife.bind(this, this);
    }

    public void setValue(int type, int itemId, int pavilion) {
        this.type = type;
        this.itemId = itemId;
        this.pavilion = pavilion;
        if (type == TYPEZNFY) {
            point.setImageResource(R.drawable.redpoint);
        } else {
            point.setImageResource(R.drawable.redp);
        }
    }

    public int getType() {
        return type;
    }

    public int getPavilion() {
        return pavilion;
    }

    public int getItemId() {
        return itemId;
    }

    public int getXProportion(int x) {
        DisplayMetrics dm = AndroidKit.getDisplayMetrics();
        // On a 720 px wide screen the scale is 720 / 1080 ≈ 0.667, so x = 540 becomes 360.
        float scale = dm.widthPixels / 1080.0f;
        x = (int) (x * scale);
        return x;
    }

    public int getYProportion(int y) {
        DisplayMetrics dm = AndroidKit.getDisplayMetrics();
        // With heightPixels 1920 and a 72 px status bar, the scale is 1848 / 1920 = 0.9625, so y =
        // 960 becomes 924.
        float scale = (dm.heightPixels - getStatusBarHeight()) / 1920.0f;//除去了状态栏的高度
        y = (int) (y * scale);
        return y;
    }

    public int getStatusBarHeight() {
        Resources resources = AndroidKit.getResources();
        // Reads the platform dimen named status_bar_height from the android package by name.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * The scaled values become the left and top margins; the right and bottom margins stay 0 and
     * the size wraps the content.
     */
    public LayoutParams resetLayoutParams(int x, int y) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(getXProportion(x), getYProportion(y), 0, 0);
        return params;
    }
}
