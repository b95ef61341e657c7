/*
 * Message object that stores one boolean given to its constructor.
 */
package com.allenex.app.congye.view.exam.event;

public class FlushScorecard {
    private static final String TAG = "FlushScorecard";

    private boolean flag;

    public FlushScorecard(boolean flag) {
        this.flag = flag;
    }
}
