package com.allenex.app.congye.view.studybar.view;

/**
 * 下拉刷新布局（只有视图接口用到这个类型）
 */
public class RefreshLayout {
}
