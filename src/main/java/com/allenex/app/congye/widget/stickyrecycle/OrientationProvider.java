/*
 * Declares two queries on a RecyclerView: an int orientation and whether its layout is reversed.
 */
package com.allenex.app.congye.widget.stickyrecycle;

import android.support.v7.widget.RecyclerView;

public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
