package com.allenex.app.congye.widget.parallaxviewpager;

/**
 * 头部视差滚动（只有 HeaderViewPagerFragment 用到这个类型）
 */
public class HeaderScrollHelper {

    /**
     * 可随头部一起滚动的页面
     */
    public interface ScrollableContainer {
    }
}
