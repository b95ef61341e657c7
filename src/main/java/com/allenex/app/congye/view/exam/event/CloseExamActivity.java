/*
 * Message object carrying one boolean, fixed when it is constructed.
 */
package com.allenex.app.congye.view.exam.event;

public class CloseExamActivity {
    private static final String TAG = "CloseExamActivity";
    private boolean flag;

    public CloseExamActivity(boolean flag) {
        this.flag = flag;
    }
}
