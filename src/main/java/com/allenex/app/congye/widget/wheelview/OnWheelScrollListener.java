package com.allenex.app.congye.widget.wheelview;

/**
 * Interface to listen to scrolling events
 * 滚动事件的监听接口
 * <li>onScrollingStarted滚轮开始滚动时触发监听方法，
 * <li>onScrollingFinished在滚轮已经完全停下来时触发调用该方法，
 * <li>onScrolling在滑动过程中触发方法
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked while scrolling
     * 在滚轮滚动过程中被调用
     * @param wheel    the wheel view
     * @param distance the scrolled distance
     * @param height   the item height
     */
    void onScrolling(WheelView wheel, int distance, int height);

    /**
     * Callback method to be invoked when scrolling started
     * 在滚轮开始滚动的时候被调用
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling finished
     * 在滚轮已经没有滚动了所有的滚动的时候被调用
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
