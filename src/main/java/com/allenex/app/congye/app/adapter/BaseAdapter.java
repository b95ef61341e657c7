/*
 * RecyclerView adapter base that keeps its rows in a private list; subclasses read rows through
 * getItem and can only append to it.
 */
package com.allenex.app.congye.app.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基于列表数据的 RecyclerView 适配器
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();

    /**
     * Appends after the existing rows and refreshes the whole list. No method here removes rows.
     */
    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
