/*
 * ViewHolder that looks each child view up by id once and keeps it in a SparseArray, so convert()
 * can bind rows without repeated findViewById calls; setters return the holder for chaining.
 */
package com.allenex.app.congye.view.list_of_test.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView 的 ViewHolder，按 id 缓存子控件，设置方法可链式调用
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result is stored too, but since null reads as a miss, an id that is not found is
        // searched again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
