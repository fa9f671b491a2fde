/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with pull-to-refresh
 * and load-more. refresh() and a pull down from the top of the list (the list follows the finger
 * and fires once pulled past 60dp) call LoadingListener.onRefresh; coming to rest at the end of
 * the list calls onLoadMore, until refreshComplete / loadMoreComplete, and not while setNoMore(true).
 * No spinners are drawn, so the progress styles are taken and left unused.
 * Written from the app's callers (CommFragment, MyWayFragment, MyWayShareFragment, PicturesFragment).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /** Raw y where the current pull started; NaN when no pull is going on. */
    private float pullStartY = Float.NaN;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Reloads the list from its start: the listener's onRefresh runs now. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            noMore = false;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && loadingListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pullStartY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canScrollVertically(-1)) {
                        // not at the top yet: a pull starts from where the top is reached
                        pullStartY = e.getRawY();
                    } else if (!Float.isNaN(pullStartY)) {
                        setTranslationY(Math.max(0, (e.getRawY() - pullStartY) / 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP
                            && getTranslationY() > 60 * getResources().getDisplayMetrics().density;
                    setTranslationY(0);
                    pullStartY = Float.NaN;
                    if (pulled && !refreshing) {
                        refresh();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && loadingListener != null
                && !refreshing && !loadingMore && !noMore
                && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
