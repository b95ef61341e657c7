/*
 * Lays out an optional header container, the data rows, an optional load-more row and an optional
 * footer container, in that order. Subclasses give the row layout id and convert() to bind one
 * item. Paging state lives in pageSize, mNextLoadEnable and mLoadingMoreEnable: binding the
 * load-more row sends one request, and addData, setNewData or loadComplete clear the in-flight
 * flag. A failed load becomes a retry view in the footer that reopens paging when tapped.
 */
package com.allenex.app.congye.view.list_of_test.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.list_of_test.animator.OnIsRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器：头部、数据行、加载更多行、底部。数据不少于一页（openLoadMore 的 pageSize）时，
 * 列表末尾显示加载更多行，显示它时请求下一页（下拉刷新时除外）。
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Distinct view type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int ITEM_VIEW = 0x444;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    private int mLayoutResId;
    private OnIsRefreshListener mIsRefreshListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mLoadMoreFailedView;
    /**
     * -1 means openLoadMore was never called, and isLoadMore treats it as paging off.
     */
    private int pageSize = -1;
    /**
     * True from openLoadMore until loadComplete; while false the load-more row is not counted.
     */
    private boolean mNextLoadEnable;
    /**
     * Set when a load-more request is sent and cleared when data arrives or paging ends, so
     * rebinding the row cannot fire a second request.
     */
    private boolean mLoadingMoreEnable;
    private boolean mOpenAnimationEnable;
    /**
     * Highest adapter position already faded in; only rows past it animate, so scrolling back up
     * does not replay the fade.
     */
    private int mLastAnimatedPosition = -1;
    /**
     * Captured in onAttachedToRecyclerView; showLoadMoreFailedView inflates into it, so that
     * method needs the adapter attached first.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data, OnIsRefreshListener listener) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty one, so mData.size() can be called without a null check.
        mData = data == null ? new ArrayList<T>() : data;
        mIsRefreshListener = listener;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        mNextLoadEnable = true;
    }

    /**
     * 数据行第一次出现时淡入
     */
    public void openLoadAnimation() {
        mOpenAnimationEnable = true;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Replacing the data also ends any pending load and resets the fade, so the new list
        // animates from its first row.
        mLoadingMoreEnable = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends in place and ends the pending request, letting the next bind of the load-more
        // row ask for another page.
        mData.addAll(data);
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /**
     * 没有更多数据：不再显示加载更多行
     */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /**
     * 加载更多失败：显示重试行，点击后重新请求
     */
    public void showLoadMoreFailedView() {
        // loadComplete hides the load-more row first so the retry view in the footer takes its
        // place.
        loadComplete();
        // The retry view is inflated once and reused on later failures.
        if (mLoadMoreFailedView == null) {
            mLoadMoreFailedView = LayoutInflater.from(mRecyclerView.getContext())
                    .inflate(R.layout.def_load_more_failed, mRecyclerView, false);
            mLoadMoreFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping retry removes the view and reopens paging with the same pageSize, so
                    // the load-more row comes back and its next bind asks again.
                    mFooterLayout.removeView(mLoadMoreFailedView);
                    openLoadMore(pageSize);
                    notifyDataSetChanged();
                }
            });
        }
        addFooterView(mLoadMoreFailedView);
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // All headers share one vertical LinearLayout that fills a single adapter position.
            mHeaderLayout = newContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        // Counts 1 once the header container exists, whatever number of headers it holds.
        return mHeaderLayout == null ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        // The footer counts only while it holds at least one child, so removeAllFooterView makes
        // the row disappear.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private boolean isLoadMore() {
        // Example: pageSize 10 with 10 rows shows the load-more row; with 7 rows it stays hidden,
        // so a first page shorter than pageSize never pages.
        return mNextLoadEnable && pageSize != -1 && mRequestLoadMoreListener != null && mData.size() >= pageSize;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Example: one header, 10 rows, paging on and a non-empty footer give 1 + 10 + 1 + 1 = 13.
        return getHeaderLayoutCount() + mData.size() + (isLoadMore() ? 1 : 0) + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With one header and 10 rows: position 0 is the header, 1 to 10 are items, 11 is the
        // load-more row when active, and anything after is the footer.
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (index < mData.size()) {
            return ITEM_VIEW;
        }
        return index == mData.size() && isLoadMore() ? LOADING_VIEW : FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detach(mFooterLayout));
            case LOADING_VIEW:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.def_loading, parent, false));
            default:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(mLayoutResId, parent, false));
        }
    }

    /**
     * A view can have only one parent, so a container still held by an older holder is removed
     * from it before a new holder wraps it.
     */
    private static View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_VIEW:
                // Data index is the adapter position minus the header row.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                if (mOpenAnimationEnable && position > mLastAnimatedPosition) {
                    mLastAnimatedPosition = position;
                    holder.itemView.setAlpha(0f);
                    holder.itemView.animate().alpha(1f).setDuration(300).start();
                }
                break;
            case LOADING_VIEW:
                // Asks once per load and never during a pull-to-refresh; mIsRefreshListener must
                // be non-null whenever paging is open.
                if (!mLoadingMoreEnable && !mIsRefreshListener.isRefresh()) {
                    mLoadingMoreEnable = true;
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
                break;
            default:
                break;
        }
    }
}
