/*
 * RecyclerView decoration that asks the adapter for a header id per position and treats a run of
 * equal ids as one group. getItemOffsets and onDrawOver share the header views that getHeader
 * builds and caches. Each id is created, bound and measured once, until invalidate() empties the
 * cache.
 */
package com.allenex.app.congye.widget.stickyrecycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;

/**
 * 分组头：每组第一项上方留出并画出该组的头，列表顶部的头固定不动，被下一组的头顶上去。
 * 头控件按头 id 缓存（HeaderProvider）。
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration implements HeaderProvider {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Keyed by header id, not position; call invalidate() after data changes so headers are bound
     * again.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            // Bound with whichever position of the group is asked for first; later positions with
            // the same id reuse this view unchanged.
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // Width is pinned to the parent's inner width and height is left free. The view is
            // never added to the RecyclerView, so layout here is what gives it a size before
            // draw().
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }

    @Override
    public void invalidate() {
        headerViews.clear();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A header is drawn only for the top child and for children that open a group.
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // The top header sticks at 0. Example: with 40 px headers and the next group's
                // first row at top 60, that header starts at 20, so this one is capped at 20 - 40
                // = -20 and slides off.
                top = Math.max(0, top);
                if (parent.getChildCount() > 1) {
                    View next = parent.getChildAt(1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsGroup(nextPosition)) {
                        top = Math.min(top, next.getTop() - getHeader(parent, nextPosition).getHeight() - header.getHeight());
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
