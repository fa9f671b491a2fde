package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.presentation.comm.RefreshData;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 青铜馆专题的展品选择层: every image of the topic in a list; a pick on an enabled one reports its
 * index in the enabled list, which is the index of its page.
 */
public class SpzView extends ScrollView {
    LinearLayout items;
    RefreshData<Integer> action1;

    public SpzView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
    }

    public void setAction1(RefreshData<Integer> action1) {
        this.action1 = action1;
    }

    public void resetData(List<Speclal.SpeclalImg> all, List<Speclal.SpeclalImg> enabled) {
        items.removeAllViews();
        for (Speclal.SpeclalImg img : all) {
            LinearLayout row = new LinearLayout(getContext());
            ImageView thumb = new ImageView(getContext());
            row.addView(thumb, new LinearLayout.LayoutParams(200, 200));
            Picasso.with(getContext()).load(Config.URLEncoder(img.getImg())).into(thumb);
            row.addView(entry(img, enabled.indexOf(img)));
            items.addView(row);
        }
    }

    /**
     * The name of one image; images that are not enabled are grey and take no pick.
     */
    TextView entry(Speclal.SpeclalImg img, int index) {
        TextView name = new TextView(getContext());
        name.setText(img.getExhibitsName());
        name.setTextSize(18);
        name.setPadding(20, 20, 20, 20);
        name.setTextColor(index < 0 ? Color.GRAY : Color.BLACK);
        if (index >= 0) {
            name.setOnClickListener(v -> pick(index));
        }
        return name;
    }

    void pick(int index) {
        if (action1 != null) {
            action1.refresh(index);
        }
    }
}
