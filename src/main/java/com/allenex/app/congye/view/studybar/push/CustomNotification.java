/*
 * Handles custom push actions by passing the context and the message's custom string to
 * PushUtils.getAppInfo.
 */
package com.allenex.app.congye.view.studybar.push;

import android.content.Context;

import com.allenex.libs.dongaoumengpushlib.CustomNotificationHandler;
import com.umeng.message.entity.UMessage;

/**
 * 自定义消息处理。
 */
public class CustomNotification extends CustomNotificationHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        //解析uMessage.custom
        PushUtils.getAppInfo(context, msg.custom);
    }
}
