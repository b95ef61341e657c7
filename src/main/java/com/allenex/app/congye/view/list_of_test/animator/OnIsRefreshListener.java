/*
 * Single callback that BaseQuickAdapter polls before it requests another page.
 */
package com.allenex.app.congye.view.list_of_test.animator;

/**
 * 是否正在下拉刷新（刷新时不触发加载更多）
 */
public interface OnIsRefreshListener {
    boolean isRefresh();
}
