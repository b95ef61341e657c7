/*
 * Builds the system notification for each incoming push message. Every call first posts a
 * PushMsgNotification(false) event on the default EventBus. It then picks a builder by the
 * message's builder_id: id 1 uses NotifycationHelper and passes this handler along, and any other
 * id uses the parent handler's default.
 */
package com.allenex.app.congye.view.studybar.push;

import android.app.Notification;
import android.content.Context;

import com.allenex.app.congye.event.PushMsgNotification;
import com.allenex.libs.dongaoumengpushlib.NotifycationHelper;
import com.allenex.libs.dongaoumengpushlib.OfficalUmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class OfficalNotification extends OfficalUmengMessageHandler {

    public OfficalNotification(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // The event is posted before any notification is built, so subscribers hear of each
        // message whichever branch runs.
        EventBus.getDefault().post(new PushMsgNotification(false));
        Notification notification;
        // For example, builder_id 0 or 2 reaches the default branch, and only 1 takes the custom
        // path.
        switch (msg.builder_id) {
            case 1:
                //自定义提醒
                notification = NotifycationHelper.getDefultNotifycation(context, msg, this);
                break;
            default:
                //其余使用默认通知
                notification = super.getNotification(context, msg);
                break;
        }
        return notification;
    }
}
