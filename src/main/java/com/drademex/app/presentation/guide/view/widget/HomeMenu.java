/*
 * Custom RelativeLayout for a home menu entry that inflates one icon and two side labels, binds
 * them in every constructor, and offers setters that switch the images to one of three preset
 * looks or to an empty state. Each setter also records an integer that getPavilion hands to
 * callers: 3 for setJiaju, 1 for setQingtong, 6 for setDiaosu and 0 for setEmpty. The setters
 * change only the views they touch, so what shows depends on the order of calls.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;

/**
 * 首页菜单样式自定义
 */
public class HomeMenu extends RelativeLayout {
    @BindView(R.id.menuImage)
    public ImageView menuImage;
    @BindView(R.id.rightLabel)
    public ImageView rightLabel;
    @BindView(R.id.leftLabel)
    public ImageView leftLabel;

    /**
     * Starts at 3, the value setJiaju records, so a menu that no setter has touched reports the
     * same number as that preset.
     */
    int pavilion = 3;
    public HomeMenu(Context context) {
        super(context);
        init();
    }

    public HomeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeMenu(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this view, and
        // binding must come after so the three ImageView fields can be found among them.
        LayoutInflater.from(getContext()).inflate(R.layout.holder_home_menu, this);
        // Target and source are the same view because the bound children live inside this layout.
        ButterKnife.bind(this, this);
    }

    /**
     * Only setJiaju makes its icon VISIBLE again; the labels hidden here stay hidden after a later
     * setter call, and so does the icon after any other setter.
     */
    public void setEmpty(){
        this.menuImage.setVisibility(View.INVISIBLE);
        this.rightLabel.setVisibility(View.INVISIBLE);
        this.leftLabel.setVisibility(View.INVISIBLE);
        setPavilion(0);
    }

    public void setJiaju() {
        this.menuImage.setImageResource(R.drawable.qmjjgicon);
        this.leftLabel.setImageResource(R.drawable.mqjjg);
        this.rightLabel.setVisibility(View.INVISIBLE);
        this.menuImage.setVisibility(View.VISIBLE);
        setPavilion(3);
    }

    /**
     * This preset puts its label on the right and hides the left one, the mirror of setJiaju and
     * setDiaosu, which show the left label and hide the right.
     */
    public void setQingtong() {
        this.menuImage.setImageResource(R.drawable.gdqtgicon);
        this.leftLabel.setVisibility(View.INVISIBLE);
        this.rightLabel.setImageResource(R.drawable.gdqtg);
        setPavilion(1);
    }

    public void setDiaosu() {
        this.menuImage.setImageResource(R.drawable.gddsgicon);
        this.leftLabel.setImageResource(R.drawable.gddsg);
        this.rightLabel.setVisibility(View.INVISIBLE);
        setPavilion(6);
    }

    public int getPavilion() {
        return pavilion;
    }

    /**
     * Private, so pavilion changes only through the preset setters and stays in step with the
     * images they show.
     */
    private void setPavilion(int pavilion) {
        this.pavilion = pavilion;
    }
}
