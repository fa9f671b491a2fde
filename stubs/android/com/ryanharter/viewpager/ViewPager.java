/*
 * Stand-in for Ryan Harter's ViewPager (com.ryanharter.viewpager): a pager that pages vertically,
 * as every use in the app does (floors, topic and wallpaper pages with up/down arrows). The
 * support ViewPager does the paging: this one turns each touch a quarter round on the way in (a
 * swipe up is a swipe left, to the next page) and moves each page from its slot in the row to
 * its slot in a column. Written from the app's callers (MapLayerFragment, TopicFragment,
 * WallPaperFragment); setAdapter, setCurrentItem, getCurrentItem, setOnPageChangeListener and
 * OnPageChangeListener are the support ViewPager's.
 */
package com.ryanharter.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, (page, position) -> {
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight());
        });
    }

    /** Swaps the event's axes, scaled to the view; doing it twice gives the event back. */
    private MotionEvent turn(MotionEvent e) {
        float width = getWidth();
        float height = getHeight();
        e.setLocation(e.getY() / height * width, e.getX() / width * height);
        return e;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercepted = super.onInterceptTouchEvent(turn(e));
        // the pages get the event as it came
        turn(e);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(turn(e));
    }
}
