/*
 * Carries a single public boolean, set by the constructor and readable or changeable by any
 * holder.
 */
package com.allenex.app.congye.view.exam.event;

public class ShowComprehensiveAnalyzeEvent {
    private static final String TAG = "ShowComprehensiveAnalyzeEvent";

    public boolean flag;

    public ShowComprehensiveAnalyzeEvent(boolean flag) {
        this.flag = flag;
    }

}
