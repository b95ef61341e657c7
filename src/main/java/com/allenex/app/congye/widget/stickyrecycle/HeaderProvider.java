/*
 * Declares a per-position View lookup on a RecyclerView, plus an argument-free invalidate().
 */
package com.allenex.app.congye.widget.stickyrecycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);

    void invalidate();
}
