/*
 * Pages through a fixed list of prebuilt views: each page is its own view, added to the pager on
 * demand and removed again when the pager discards it.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ryanharter.viewpager.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends PagerAdapter {
    private List<View> pagers = new ArrayList<>();
    public HomeAdapter(List<View> pagers) {
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is both attached and returned as the page key, which is why isViewFromObject
        // can compare by identity.
        container.addView(pagers.get(position));
        return pagers.get(position);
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
