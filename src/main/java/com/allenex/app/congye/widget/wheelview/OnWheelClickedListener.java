package com.allenex.app.congye.widget.wheelview;

/**
 * Wheel item click event listener.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked (pressed and released) without scrolling occurrence.
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when the wheel is clicked
     * 当wheel有item被点击时
     *
     * @param wheel    the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
