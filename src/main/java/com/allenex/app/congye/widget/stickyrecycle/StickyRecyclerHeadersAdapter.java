/*
 * Generic over a ViewHolder type VH, it declares a long header id per position, creating and
 * binding VH header holders, and an item count.
 */
package com.allenex.app.congye.widget.stickyrecycle;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
