/*
 * Does the same job as WallPaperAdapter, handing a fixed list of WallPaperView pages to the
 * support library's PagerAdapter, so it fits a support ViewPager. Each view is added on demand,
 * removed when discarded, and used as its own key.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.drademex.app.presentation.guide.view.widget.WallPaperView;

import java.util.ArrayList;
import java.util.List;

public class WallPaperNewAdapter  extends PagerAdapter {
    private List<WallPaperView> pagers = new ArrayList<>();

    public WallPaperNewAdapter(List<WallPaperView> pagers) {
        // The caller's list is stored by reference and replaces the empty default.
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pagers.get(position));
        // Returning the added view makes identity comparison in isViewFromObject enough to match
        // pages.
        return pagers .get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
