/*
 * Message object holding a single boolean that is passed in and stored at construction.
 */
package com.allenex.app.congye.view.exam.event;

public class ComprehensiveAdapterNotify {
    private static final String TAG = "ComprehensiveAdapterNotify";

    private boolean flag;

    public ComprehensiveAdapterNotify(boolean flag) {
        this.flag = flag;
    }
}
