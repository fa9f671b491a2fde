/*
 * A menu entry view that inflates its own layout, binds an icon and a label, and swaps the icon
 * between a focused and a normal drawable. reset supplies the two drawable ids and the label text;
 * focus and normal then choose which of those ids the icon shows.
 */
package com.drademex.app.presentation.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.presentation.util.FontUtils;

public class UserMenu extends RelativeLayout {

    public ImageView menuImage;
    public TextView menuName;

    /**
     * Drawable ids read by focus and normal; they stay 0 until reset is called.
     */
    int focusRes;
    int normalRes;
    String name;

    public UserMenu(Context context) {
        super(context);
        init();
    }

    public UserMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public UserMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the icon and label fields are bound right after the layout
     * is inflated into this view; reset, focus and normal all rely on those fields being non-null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.holder_user_menu, this);
        ButterKnife.bind(this, this);
    }

    public void reset(int fRes, int nRes, String name) {
        this.focusRes = fRes;
        this.normalRes = nRes;
        this.name = name;

        FontUtils.setText(getContext(), menuName, this.name);
        menuName.setText(this.name);
    }

    public void focus() {
        menuImage.setImageResource(this.focusRes);
    }

    public void normal() {
        menuImage.setImageResource(this.normalRes);
    }
}
