/*
 * Stand-in for the Umeng push SDK's PushAgent (a push service, not rebuilt here): it contacts
 * nothing. A test or a try hands it a message with deliver, as the service would deliver one, and
 * the tap on it with click; it passes them to the handlers the app registered.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A message arrives, as the push service would deliver it. */
    public void deliver(UMessage msg) {
        messageHandler.handleMessage(context, msg);
    }

    /** The user taps a delivered message. */
    public void click(UMessage msg) {
        clickHandler.handleMessage(context, msg);
    }
}
