package com.allenex.app.congye.widget.swipe;

import android.widget.BaseAdapter;

/**
 * swipItem can not swip by position
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    /**
     * By default every row can swipe; override to return false for rows that must not.
     */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

}
