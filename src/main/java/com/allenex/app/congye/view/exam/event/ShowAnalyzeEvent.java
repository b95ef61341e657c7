/*
 * Carries one boolean, stored in a public field that readers can access directly.
 */
package com.allenex.app.congye.view.exam.event;

public class ShowAnalyzeEvent {
    private static final String TAG = "ShowAnalyzeEvent";

    public boolean flag;

    public ShowAnalyzeEvent(boolean flag) {
        this.flag = flag;
    }
}
