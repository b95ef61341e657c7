/*
 * LinearLayout whose children are 2 * VISIBLE_HALF + 1 rows, rebuilt from the adapter around
 * currentItem and all shifted by scrollingOffset pixels. During a drag, doScroll adds to
 * scrollingOffset and turns each whole row height into a change of currentItem. finishScrolling
 * then snaps to a row and zeroes the offset. The adapter's change notifications reach rebuildItems
 * through dataObserver.
 */
package com.allenex.app.congye.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项和上下各 VISIBLE_HALF 项；手指拖动时内容跟随，越过一项高度即换到相邻项，
 * 松手后对齐到最近的一项。滚动开始、进行中（距离、项高）和结束时通知 OnWheelScrollListener。
 */
public class WheelView extends LinearLayout {

    /**
     * One row on either side of the current one, three rows in all.
     */
    private static final int VISIBLE_HALF = 1;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    private float lastTouchedY;
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        // adapter must not be null. removeAllViews keeps the previous adapter's rows from being
        // handed to the new one as convertView.
        viewAdapter.registerDataSetObserver(dataObserver);
        removeAllViews();
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped: with 10 items, 15 becomes 9 and -2 becomes 0.
        currentItem = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        scrollingOffset = 0;
        rebuildItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemHeight() {
        // Falls back to 1 before layout so doScroll never divides by zero; every row is assumed to
        // be as tall as the first.
        return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 1;
    }

    /**
     * 按当前项重新填充可见的项，复用已有的项控件
     */
    private void rebuildItems() {
        if (viewAdapter == null) {
            return;
        }
        for (int i = 0; i <= 2 * VISIBLE_HALF; i++) {
            int index = currentItem - VISIBLE_HALF + i;
            View old = i < getChildCount() ? getChildAt(i) : null;
            // Indices outside the data get blank rows, such as the slot above item 0. If the
            // adapter returns the old view it stays in place; otherwise the new view replaces the
            // old child.
            View item = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, old, this) : viewAdapter.getEmptyItem(old, this);
            if (item != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(item, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            item.setTranslationY(scrollingOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            // Without an adapter, touches are not consumed and pass on.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // Consuming the down event is what brings the move events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                doScroll((int) (event.getY() - lastTouchedY));
                lastTouchedY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    finishScrolling();
                }
                return true;
        }
        return false;
    }

    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Example: with 40 px rows, currentItem 5 and offset 95, count is 2, so item becomes 3 and
        // offset 95 - 80 = 15. A positive drag moves toward earlier items.
        int count = scrollingOffset / itemHeight;
        int item = Math.max(0, Math.min(currentItem - count, viewAdapter.getItemsCount() - 1));
        scrollingOffset -= (currentItem - item) * itemHeight;
        currentItem = item;
        // At either end the offset is dropped, so the wheel cannot be dragged past the first or
        // last item.
        if ((item == 0 && scrollingOffset > 0)
                || (item == viewAdapter.getItemsCount() - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        rebuildItems();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrolling(this, scrollingOffset, itemHeight);
        }
    }

    /**
     * 对齐到最近的一项
     */
    private void finishScrolling() {
        int itemHeight = getItemHeight();
        // An offset of more than half a row snaps one step: with 40 px rows, -25 moves to the next
        // item and 15 stays.
        if (Math.abs(scrollingOffset) * 2 > itemHeight) {
            currentItem = Math.max(0, Math.min(currentItem + (scrollingOffset < 0 ? 1 : -1),
                    viewAdapter.getItemsCount() - 1));
        }
        scrollingOffset = 0;
        rebuildItems();
        isScrollingPerformed = false;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
