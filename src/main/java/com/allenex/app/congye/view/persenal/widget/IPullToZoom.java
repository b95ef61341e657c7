/*
 * Declares what a pull-to-zoom container exposes: its root view of type T, its header and zoom
 * views, styled-attribute handling, and flags for parallax, hidden header, enabled and zooming.
 */
package com.allenex.app.congye.view.persenal.widget;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {
    public abstract boolean isParallax();

    public abstract void handleStyledAttributes(TypedArray a);

    public abstract T getPullRootView();

    public abstract boolean isHideHeader();

    public abstract View getHeaderView();

    public abstract View getZoomView();

    public abstract boolean isPullToZoomEnabled();

    public abstract boolean isZooming();
}
