/*
 * Drives push messages through PushAgent into the app's handlers and checks what those handlers
 * post and open. deliver and click pass a UMessage to the message and click handlers the app
 * registered on the shared PushAgent. The resulting notifications land in Robolectric's
 * NotificationManager shadow and started activities in the application shadow, where the tests
 * read them back. An EventBus subscriber counts the PushMsgNotification events posted along the
 * way.
 */
package com.allenex.app.congye.view.studybar.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.event.PushMsgNotification;
import com.allenex.app.congye.view.exam.activity.myfault.MyFaultActivity;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.libs.dongaoumengpushlib.NotifycationHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ServerTest {

    /** Records the PushMsgNotifications posted. */
    public static class Events {
        final List<PushMsgNotification> received = new ArrayList<>();

        @Subscribe
        public void onEvent(PushMsgNotification event) {
            received.add(event);
        }
    }

    /**
     * The text is the title plus a fixed suffix, so the text expected later is that title followed
     * by "，快来看看".
     */
    private static UMessage message(int builderId, String title, String custom) {
        UMessage msg = new UMessage();
        msg.builder_id = builderId;
        msg.title = title;
        msg.text = title + "，快来看看";
        msg.custom = custom;
        return msg;
    }

    /**
     * Finds a notification by EXTRA_TITLE rather than by position, so no assertion relies on the
     * order getAllNotifications returns; a missing title fails with that title in the message.
     */
    private static Notification titled(List<Notification> posted, String title) {
        for (Notification notification : posted) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void deliveredMessagesArePostedByTheirBuilderAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        Events events = new Events();
        // The default bus is shared by the whole process, so unregistering in finally keeps this
        // recorder out of later tests even when a delivery throws.
        EventBus.getDefault().register(events);
        try {
            // Builder ID 1 takes the app's own notification path and ID 0 the default one; the
            // channel IDs asserted below tell them apart.
            PushAgent.getInstance(app).deliver(message(1, "新课上线", null));
            PushAgent.getInstance(app).deliver(message(0, "考试提醒", null));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, posted.size());
        Notification custom = titled(posted, "新课上线");
        Notification plain = titled(posted, "考试提醒");
        assertEquals(NotifycationHelper.CHANNEL_ID, custom.getChannelId());
        assertEquals("新课上线，快来看看", custom.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(UmengMessageHandler.CHANNEL_ID, plain.getChannelId());
        assertEquals(2, events.received.size());
    }

    @Test
    public void aCustomActionOpensTheScreenItsKeyNames() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).click(message(0, "错题", "{\"key\":\"main_to_errorbook\"}"));
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it; a payload that is not JSON starts nothing, giving
        // null.
        assertEquals(MyFaultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PushAgent.getInstance(app).click(message(0, "课堂", "{\"key\":\"tab_classroom\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PushAgent.getInstance(app).click(message(0, "坏消息", "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
