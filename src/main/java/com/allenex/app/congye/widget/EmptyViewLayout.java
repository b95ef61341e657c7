/*
 * Puts a FrameLayout where the content view stood, moves the content view into it, and stacks
 * three inflated state views above it. Every show method goes through show(), which leaves exactly
 * one child visible. The error view serves both generic and network errors, which differ only in
 * their text.
 */
package com.allenex.app.congye.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;

/**
 * 把内容 view 包进一个 FrameLayout，在内容、加载中、空数据、出错和无网络之间切换。
 */
public class EmptyViewLayout {

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private FrameLayout mLayout;
    private boolean mShowEmptyImage = true;

    public EmptyViewLayout(Context context, View contentView) {
        mContentView = contentView;
        // contentView must already sit in a ViewGroup. Its index and layout params are read before
        // removeView, so the frame takes over the same slot and size in the parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        mLayout = new FrameLayout(context);
        parent.addView(mLayout, index, params);
        mLayout.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflating against mLayout without attaching gives each state view FrameLayout params
        // from its layout's root. Adding them after the content view draws them on top of it.
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.app_view_loading, mLayout, false);
        mEmptyView = inflater.inflate(R.layout.app_view_empty, mLayout, false);
        mErrorView = inflater.inflate(R.layout.app_view_error, mLayout, false);
        mLayout.addView(mLoadingView);
        mLayout.addView(mEmptyView);
        mLayout.addView(mErrorView);
        show(mContentView);
    }

    public void showContentView() {
        show(mContentView);
    }

    public void showLoading() {
        show(mLoadingView);
        ((AnimationDrawable) ((ImageView) mLoadingView.findViewById(R.id.empty_layout_loading_img))
                .getDrawable()).start();
    }

    public void showEmpty() {
        // mShowEmptyImage is read here, so setmShowEmptyImage changes nothing until the next
        // showEmpty call.
        mEmptyView.findViewById(R.id.empty_layout_empty_img)
                .setVisibility(mShowEmptyImage ? View.VISIBLE : View.GONE);
        show(mEmptyView);
    }

    public void showError() {
        ((TextView) mErrorView.findViewById(R.id.empty_layout_error_tv)).setText(R.string.app_view_error);
        show(mErrorView);
    }

    public void showNetErrorView() {
        ((TextView) mErrorView.findViewById(R.id.empty_layout_error_tv)).setText(R.string.app_view_net_error);
        show(mErrorView);
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorView.findViewById(R.id.empty_layout_error_bt).setOnClickListener(listener);
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        View button = mEmptyView.findViewById(R.id.empty_layout_empty_bt);
        // This is the only place that makes the empty-state button visible, once a listener is
        // supplied.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    public void setEmptyImageId(int resId) {
        ((ImageView) mEmptyView.findViewById(R.id.empty_layout_empty_img)).setImageResource(resId);
    }

    public void setmShowEmptyImage(boolean showEmptyImage) {
        mShowEmptyImage = showEmptyImage;
    }

    /**
     * Walks every child, including the content view, and hides all but the target; passing a view
     * that is not a child hides everything.
     */
    private void show(View view) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            View child = mLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
