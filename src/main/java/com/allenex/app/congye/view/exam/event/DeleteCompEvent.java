/*
 * A marker type with no instance state, only a class constant.
 */
package com.allenex.app.congye.view.exam.event;

public class DeleteCompEvent {
    private static final String TAG = "DeleteCompEvent";
}
