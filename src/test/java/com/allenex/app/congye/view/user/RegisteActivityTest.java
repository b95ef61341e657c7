/*
 * Exercises RegisteActivity against the test server. It covers requesting an SMS code, registering
 * with it, resending after the countdown, and the cases that must send no code or create no
 * account. A request counts as sent once the button text turns into the countdown, and the
 * server's smsCode and users show what reached it. Where the expected outcome changes nothing on
 * screen, settle runs the looper for a fixed time instead of awaiting a condition.
 */
package com.allenex.app.congye.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.setting.WebViewActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisteActivityTest extends ServerTest {

    private static final String PHONE = "13912345678";

    /** Runs the main looper for a while, for answers that change nothing on screen. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling with a 10 ms pause give background answers about 300 ms to post
        // back to the main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Opens a fresh screen, types the number and taps the code button; the caller waits on the
     * request that tap fires.
     */
    private static RegisteActivity requestCode(String phone) {
        RegisteActivity activity = Robolectric.setupActivity(RegisteActivity.class);
        activity.editText_phone.setText(phone);
        activity.bt_checkNumber.performClick();
        return activity;
    }

    /**
     * Searches the whole users JSON text for the number rather than any one field.
     */
    private boolean registered(String phone) {
        return server.users().toJSONString().contains(phone);
    }

    @Test
    public void aNewNumberGetsACodeAndRegistersWithIt() throws Exception {
        RegisteActivity activity = requestCode(PHONE);
        await(() -> activity.bt_checkNumber.getText().toString().startsWith("倒计时"));
        activity.editText_checknumber.setText(server.smsCode(PHONE));
        activity.editText_psw.setText("abc123");
        activity.findViewById(com.allenex.app.congye.R.id.registe_bt).performClick();
        await(activity::isFinishing);
        assertTrue(registered(PHONE));
    }

    @Test
    public void whenTheCountdownEndsResendRequestsANewCode() throws Exception {
        RegisteActivity activity = requestCode(PHONE);
        await(() -> activity.bt_checkNumber.getText().toString().startsWith("倒计时"));
        String first = server.smsCode(PHONE);
        Field handler = RegisteActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(activity)).handleMessage(Message.obtain(null, 0));
        assertEquals("重新发送", activity.bt_checkNumber.getText().toString());
        activity.bt_checkNumber.performClick();
        // The resend counts as done once the server holds a code other than the first.
        await(() -> !first.equals(server.smsCode(PHONE)));
    }

    @Test
    public void aMalformedOrRegisteredNumberStartsNoCountdown() throws Exception {
        // Seven digits is too short for a phone number, so no code is recorded. 13800000000 is the
        // number the login tests sign in with. The button keeps its first text in both cases.
        RegisteActivity malformed = requestCode("1391234");
        settle();
        assertNull(server.smsCode("1391234"));
        assertEquals("获取验证码", malformed.bt_checkNumber.getText().toString());

        RegisteActivity registered = requestCode("13800000000");
        settle();
        assertEquals("获取验证码", registered.bt_checkNumber.getText().toString());
    }

    @Test
    public void aWrongCodeCreatesNoAccount() throws Exception {
        RegisteActivity activity = requestCode(PHONE);
        await(() -> server.smsCode(PHONE) != null);
        // Prefixing "x" makes the entered code differ from the sent one, whatever its value.
        activity.editText_checknumber.setText("x" + server.smsCode(PHONE));
        activity.editText_psw.setText("abc123");
        activity.findViewById(com.allenex.app.congye.R.id.registe_bt).performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertFalse(registered(PHONE));
    }

    @Test
    public void theTermsOpenInTheWebView() {
        RegisteActivity activity = Robolectric.setupActivity(RegisteActivity.class);
        activity.findViewById(com.allenex.app.congye.R.id.registe_ruel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("服务条款和细则", terms.getStringExtra("app_webview_title"));
    }
}
