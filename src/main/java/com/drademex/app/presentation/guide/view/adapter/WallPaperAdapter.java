/*
 * Pages through a fixed list of WallPaperView pages. Each view is attached to the pager container
 * when needed and detached when the pager drops it, and the view object doubles as the page key.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ryanharter.viewpager.PagerAdapter;
import com.drademex.app.presentation.guide.view.widget.WallPaperView;

import java.util.ArrayList;
import java.util.List;

public class WallPaperAdapter extends PagerAdapter {
    private List<WallPaperView> pagers = new ArrayList<>();

    public WallPaperAdapter(List<WallPaperView> pagers) {
        // Keeps the caller's list by reference; the page count is read from it on every call.
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pagers.get(position));
        return pagers .get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed in is the view that instantiateItem returned, so the cast to View holds.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
