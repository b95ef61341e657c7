/*
 * Turns single taps on a RecyclerView into item clicks: a GestureDetector made on the first touch
 * watches every event, and a tap up maps the touched child to its data index.
 */
package com.allenex.app.congye.view.list_of_test.animator;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.allenex.app.congye.view.list_of_test.adapter.BaseQuickAdapter;

/**
 * RecyclerView 的单击监听：点到数据行时回调，position 为数据中的位置（不算头部）
 */
public abstract class OnItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent e) {
        // Made lazily, since the RecyclerView and so a Context are only known once touches arrive.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        // Assumes the adapter is a BaseQuickAdapter; taps on the header, load-more
                        // row or footer fall outside the data range and are dropped.
                        int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                        if (position >= 0 && position < adapter.getData().size()) {
                            SimpleOnItemClick(adapter, child, position);
                        }
                    }
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never consumes the touch, so scrolling and the rows' own touch handling
        // keep working.
        return false;
    }

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);
}
