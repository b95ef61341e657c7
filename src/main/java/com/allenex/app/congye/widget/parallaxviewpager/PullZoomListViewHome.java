/*
 * ListView that reads its own touch and scroll events to drive PullToZoomListViewListener, and
 * leaves normal scrolling to the superclass. downY is the pull's start point, or -1 while no pull
 * is tracked; numRefresh clears it along with refreshing.
 */
package com.allenex.app.congye.widget.parallaxviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 首页列表：滚动时通知 onScollTo，滚到底时 onLoadMore；在顶部下拉超过 REFRESH_DISTANCE 后松手
 * 通知 onLoadRefresh。下拉过程中 isRefreshing 为 true，numRefresh 结束下拉状态。
 */
public class PullZoomListViewHome extends ListView implements AbsListView.OnScrollListener {

    /**
     * Raw pixels, not scaled by density.
     */
    private static final int REFRESH_DISTANCE = 150;

    public interface PullToZoomListViewListener {
        void onScollTo();

        void onLoadRefresh();

        void onLoadMore();
    }

    private PullToZoomListViewListener listener;
    private boolean refreshing;
    private float downY = -1;

    public PullZoomListViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener; another call to setOnScrollListener would replace
        // it and stop onScollTo and onLoadMore.
        setOnScrollListener(this);
    }

    public void setPullToZoomListViewListener(PullToZoomListViewListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void numRefresh() {
        refreshing = false;
        downY = -1;
    }

    private boolean atTop() {
        // The first row must be fully shown; an empty list counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began mid-list starts a pull once the list reaches the top, measured
                // from that moment.
                if (downY < 0 && atTop()) {
                    downY = ev.getY();
                }
                refreshing = downY >= 0 && ev.getY() > downY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: down at y 100 and release at 260 gives 160 > 150, so a refresh; release
                // at 240 gives 140, so none. State is reset before the callback, so the listener
                // sees isRefreshing() false.
                boolean pulled = downY >= 0 && ev.getY() - downY > REFRESH_DISTANCE;
                numRefresh();
                if (pulled && listener != null) {
                    listener.onLoadRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener == null) {
            return;
        }
        listener.onScollTo();
        // Fires on every scroll callback while the last row is visible, so onLoadMore can repeat;
        // an empty list never triggers it.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            listener.onLoadMore();
        }
    }
}
