/*
 * Stand-in for Ryan Harter's ViewPager (com.ryanharter.viewpager) PagerAdapter: the pages of the
 * ViewPager beside it. The support PagerAdapter does all the work.
 * Written from the app's callers (HomeAdapter, MapLayerAdapter, TopicAdapter, WallPaperAdapter).
 */
package com.ryanharter.viewpager;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
