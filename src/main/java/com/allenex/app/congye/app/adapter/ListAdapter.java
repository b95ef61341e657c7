/*
 * ListView/GridView adapter base over a list. Count, items and ids come from the list by position,
 * and a static helper builds one-text rows for subclasses' getView.
 */
package com.allenex.app.congye.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 基于列表数据的 ListView / GridView 适配器；子类只写 getView
 */
public abstract class ListAdapter<T> extends android.widget.BaseAdapter {
    protected Context context;
    protected List<T> list;

    protected ListAdapter(Context context, List<T> list) {
        this.context = context;
        // getCount calls size on this list, so a null list fails as soon as the view asks for the
        // count.
        this.list = list;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 复用 convertView 或从 layoutId 生成一行，把 text 放进其中 textId 的 TextView
     */
    public static View row(Context context, View convertView, int layoutId, int textId, CharSequence text) {
        // A recycled convertView is reused as is, so it must come from the same layoutId as new
        // rows for textId to be found in it.
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
        }
        ((TextView) convertView.findViewById(textId)).setText(text);
        return convertView;
    }
}
