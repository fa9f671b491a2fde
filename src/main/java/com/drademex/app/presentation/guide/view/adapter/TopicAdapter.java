/*
 * Pages through a fixed list of TopicView pages. Each page is added to the pager when it is needed
 * and removed when it is discarded, and the view itself serves as the page key.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ryanharter.viewpager.PagerAdapter;
import com.drademex.app.presentation.guide.view.widget.TopicView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends PagerAdapter {
    private List<TopicView> pagers = new ArrayList<>();

    public TopicAdapter(List<TopicView> pagers) {
        // The constructor always replaces the empty default list with the caller's list, which is
        // kept by reference.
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
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
