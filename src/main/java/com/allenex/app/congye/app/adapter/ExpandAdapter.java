/*
 * Expandable list adapter base that keeps groups in a list and asks the subclass for each group's
 * children. Counts, items and ids are all derived from these lists by position. Subclasses still
 * supply the group and child views.
 */
package com.allenex.app.congye.app.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 组和子项都来自列表数据的可展开列表适配器；子类给出组的子项列表和两种行
 */
public abstract class ExpandAdapter<G, C> extends BaseExpandableListAdapter {
    protected Context context;
    /**
     * Starts empty, so the group count is 0 before setList. setList keeps the caller's list itself
     * rather than a copy.
     */
    protected List<G> list = new ArrayList<>();

    protected ExpandAdapter(Context context) {
        this.context = context;
    }

    protected abstract List<C> children(G group);

    public void setList(List<G> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<C> children = children(list.get(groupPosition));
        // A group whose child list is null shows as having no children.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(list.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions: child 0 of group 0 and child 0 of group 2 both get id 0, and
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked.
        return true;
    }
}
