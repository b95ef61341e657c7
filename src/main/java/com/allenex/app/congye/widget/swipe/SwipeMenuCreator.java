/*
 * Declares a single callback, create, which receives a SwipeMenu.
 */
package com.allenex.app.congye.widget.swipe;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
