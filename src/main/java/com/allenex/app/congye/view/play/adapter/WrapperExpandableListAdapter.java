/*
 * Makes any ExpandableListAdapter usable where a WrapperExpandableListAdapter is required, as in
 * FloatingGroupExpandableListView.setAdapter. Every data and view call is handed straight to the
 * wrapped adapter. Data-set observers are registered with both this wrapper and the wrapped
 * adapter.
 */
package com.allenex.app.congye.view.play.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

/**
 * 包装一个 ExpandableListAdapter，供 FloatingGroupExpandableListView 取组头来浮动显示
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter that all counts, items, ids and views come from; it is set once in the
     * constructor.
     */
    private final ExpandableListAdapter wrapped;

    public WrapperExpandableListAdapter(ExpandableListAdapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registering with both means a notifyDataSetChanged on this wrapper or on the wrapped
        // adapter reaches the same observer.
        super.registerDataSetObserver(observer);
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Mirrors registration, so the observer is dropped from both places and neither adapter
        // keeps it.
        super.unregisterDataSetObserver(observer);
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return wrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    /**
     * FloatingGroupExpandableListView also calls this with its floating header as convertView, so
     * the wrapped adapter's group view must draw correctly outside a list row.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrapped.isChildSelectable(groupPosition, childPosition);
    }
}
