/*
 * Declares eight void methods. setMore takes a View and RecyclerArrayAdapter's OnLoadMoreListener,
 * and addData takes an int position.
 */
package com.allenex.app.congye.widget.recyclerview.adapter;

import android.view.View;

public interface EventDelegate {

	void addData(int position);

	void clear();

	void setMore(View view, RecyclerArrayAdapter.OnLoadMoreListener loadMoreListener);

	void setNoMore(View view);

	void stopLoadMore();

	void pauseLoadMore();

	void resumeLoadMore();

	void setErrorMore(View view);

}
