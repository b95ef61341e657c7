package com.allenex.app.congye.widget.pulltorefresh;

/**
 * 可下拉刷新的可展开列表（只有视图接口用到这个类型）
 */
public class PullToRefreshExpandableListView {
}
