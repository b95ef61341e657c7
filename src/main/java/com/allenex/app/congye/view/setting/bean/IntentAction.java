/*
 * Holds two public string constants; the list constant's value differs from its field name.
 */
package com.allenex.app.congye.view.setting.bean;

/**
 * 常量
 */

public class IntentAction {

    public final static String COURSE_DETAIL_ACTIVITY = "COURSE_DETAIL_ACTIVITY";

    public static final String COURSE_LIST_ACTIVITY = "nativeHomepageViewController";
}
