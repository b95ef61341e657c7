/*
 * Stand-in for Umeng's analytics service (MobclickAgent): the real SDK sends the app's events to
 * the vendor's servers, which are not to be reached from here. This one only records the events
 * it is given, in order, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    /** The events recorded so far. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
