/*
 * An ExpandableListView that, after drawing its rows, paints the header of the expanded group
 * whose rows fill the top. The header view comes from the WrapperExpandableListAdapter given to
 * setAdapter and is reused between frames. When the next group's header reaches the floating one,
 * the floating header is shifted up by the overlap. getFloatingGroupPosition reports the group
 * drawn in the last frame.
 */
package com.allenex.app.congye.view.play.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.allenex.app.congye.view.play.adapter.WrapperExpandableListAdapter;

/**
 * 可展开列表：滚到某组的子项时，该组的组头浮在列表顶部，被下一组的组头顶上去
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    /**
     * Set only by the overload below; if the inherited setAdapter is given a plain
     * ExpandableListAdapter, this stays null and no header floats.
     */
    private WrapperExpandableListAdapter adapter;
    /**
     * Reused as convertView for getGroupView each frame, so the adapter can rebind rather than
     * inflate.
     */
    private View floatingView;
    private int floatingGroup = -1;

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WrapperExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        // The old header came from the previous adapter, so it is dropped along with the last
        // floating position.
        floatingView = null;
        floatingGroup = -1;
    }

    /**
     * 正浮在顶部的组，没有时为 -1
     */
    public int getFloatingGroupPosition() {
        return floatingGroup;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so the floating header paints over them.
        super.dispatchDraw(canvas);
        // Reset every frame, so the value is -1 whenever any check below skips the header.
        floatingGroup = -1;
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        long first = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(first);
        // When the first visible row is a group row that is not scrolled above the top edge, the
        // real header is fully shown and nothing needs to float.
        boolean groupRowAtTop = getPackedPositionType(first) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0;
        // Nothing floats when the first position has no group, or when that group is collapsed.
        if (group < 0 || !isGroupExpanded(group) || groupRowAtTop) {
            return;
        }
        floatingView = adapter.getGroupView(group, true, floatingView, this);
        // Width is fixed to the list's width; height is unspecified, so the header takes its
        // natural height.
        floatingView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatingView.layout(0, 0, getWidth(), floatingView.getMeasuredHeight());
        int offset = 0;
        if (group + 1 < adapter.getGroupCount()) {
            // getChildAt returns null when the next group's row is off screen, and the header then
            // stays at offset 0.
            View next = getChildAt(getFlatListPosition(getPackedPositionForGroup(group + 1)) - getFirstVisiblePosition());
            if (next != null && next.getTop() < floatingView.getHeight()) {
                // Example: header 60 px tall, next group's row top at 40 px gives offset -20, so
                // the header is drawn 20 px above the top and looks pushed up.
                offset = next.getTop() - floatingView.getHeight();
            }
        }
        floatingGroup = group;
        canvas.save();
        canvas.translate(0, offset);
        floatingView.draw(canvas);
        canvas.restore();
    }
}
