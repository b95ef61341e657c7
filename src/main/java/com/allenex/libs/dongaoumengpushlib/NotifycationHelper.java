/*
 * Builds the notification shown for a pushed message from its title and text, using the
 * application icon as the small icon.
 */
package com.allenex.libs.dongaoumengpushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 自定义提醒：应用自己的通知渠道，显示消息的标题和内容，点后消失
 */
public class NotifycationHelper {

    public static final String CHANNEL_ID = "congye_push";

    public static Notification getDefultNotifycation(Context context, UMessage msg, UmengMessageHandler handler) {
        // Channels exist only from API 26; older versions build without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        // The title also serves as the ticker text.
        return new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.title).setAutoCancel(true).build();
    }
}
