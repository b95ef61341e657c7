/*
 * Exercises Pay and the two payment result screens for a logged-in user. For Alipay, payByZfb runs
 * from a MainActivity host, which then starts PayEntryActivity carrying a resultStatus extra; the
 * test builds that screen from the captured intent and checks the dialog it shows. For WeChat,
 * payByWx registers the app id and sends a PayReq, and WXPayEntryActivity is built directly with
 * command type and error code extras. Which page a dialog button opens depends on the payFromWay
 * preference, and PaySuccessEvents are counted by a subscriber on the default EventBus.
 */
package com.allenex.app.congye.view.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.event.PaySuccessEvent;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.app.congye.wxapi.WXPayEntryActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends ServerTest {

    /** Records the PaySuccessEvents posted. */
    public static class Events {
        /**
         * JUnit builds a new PayTest for each test, so this list starts empty every time and a
         * size of 1 means exactly one event in that test.
         */
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(PaySuccessEvent event) {
            received.add(event);
        }
    }

    private SharedPrefHelper prefs;
    private final Events events = new Events();

    @Before
    public void logIn() {
        prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1000");
        prefs.setIsLogin(true);
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /** Pays through Alipay's stand-in and opens the result screen that Pay starts. */
    private Activity payByZfb() throws InterruptedException {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        new Pay().payByZfb(host, "partner=\"p\"&out_trade_no=\"1\"");
        // The start may not yet be recorded when payByZfb returns, so the test waits for it; peek
        // leaves the intent in place for the get on the next line.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(PayEntryActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the captured intent so it receives exactly the extras
        // Pay put on it.
        return Robolectric.buildActivity(PayEntryActivity.class, result).setup().get();
    }

    private static Dialog shownDialog() throws InterruptedException {
        // The dialog may appear after setup returns, so this waits until the newest dialog exists
        // and is showing rather than reading it at once.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidAlipayAnswerShowsFailureAndRestartBuyOpensThePurchasePage() throws Exception {
        Activity activity = payByZfb();
        // No result was queued with PayTask.setNextResult in this test, and the status that
        // reaches the screen is 6001, which this test expects to produce the failure dialog.
        assertEquals("6001", activity.getIntent().getStringExtra("resultStatus"));
        Dialog dialog = shownDialog();
        assertEquals("支付失败", text(dialog, R.id.dialog_title));
        assertEquals("重新购买", text(dialog, R.id.tv_exam_nextdo));
        dialog.findViewById(R.id.tv_exam_nextdo).performClick();
        assertPurchasePageOpened(activity);
        assertTrue(activity.isFinishing());
    }

    private static void assertPurchasePageOpened(Activity activity) {
        // Shared by the Alipay and WeChat failure paths: the restart-purchase button in both must
        // open WebViewActivity with this page title extra.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("选课购买", buy.getStringExtra("app_webview_title"));
    }

    @Test
    public void aPaidAnswerShowsSuccessAndContinueGoesBackToTheIndex() throws Exception {
        // With the payment started from "index", the continue button is expected to lead back to
        // MainActivity, as asserted below.
        prefs.setPayFromWay("index");
        // Status 9000 is queued so that the next payByZfb gets a paid answer and the success
        // dialog.
        PayTask.setNextResult("resultStatus={9000};memo={};result={success=\"true\"}");
        Activity activity = payByZfb();
        Dialog dialog = shownDialog();
        assertEquals("支付成功", text(dialog, R.id.dialog_title));
        dialog.findViewById(R.id.tv_exam_contiue).performClick();
        // After the continue click exactly one PaySuccessEvent has reached the subscriber.
        assertEquals(1, events.received.size());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A queued 8000 status is checked only through the latest toast, which must carry the
        // result-being-confirmed message.
        PayTask.setNextResult("resultStatus={8000};memo={};result={}");
        payByZfb();
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromAnExamTheBoughtKnowledgePointsAreFetchedFirst() throws Exception {
        // With the payment started from "exam", a paid answer also fetches the bought knowledge
        // points from the server; k2 from the server data must end up in the preference.
        prefs.setPayFromWay("exam");
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        payByZfb();
        shownDialog();
        assertTrue(prefs.getBuiedKnowledge().contains("k2"));

        // Clearing the cache and stopping the server shows that a failed fetch leaves the cache
        // empty while a dialog still appears.
        prefs.setBuiedKnowledge("");
        server.stop();
        payByZfb();
        shownDialog();
        assertEquals("", prefs.getBuiedKnowledge());
    }

    @Test
    public void weChatPayRegistersTheAppAndSendsTheOrder() {
        // Keys match the PayReq fields; only appId, prepayId, partnerId and sign are checked on
        // the request sent.
        Map<String, String> order = new HashMap<>();
        order.put("appId", "wx-app");
        order.put("partnerId", "partner-1");
        order.put("prepayId", "prepay-1");
        order.put("nonceStr", "n1");
        order.put("timeStamp", "1700000000");
        order.put("packageValue", "Sign=WXPay");
        order.put("sign", "s1");
        new Pay().payByWx(RuntimeEnvironment.getApplication(), order);
        assertEquals("wx-app", WXAPIFactory.getRegisteredAppId());
        // Taking the last entry keeps the check on this call's request even if the list already
        // holds others.
        PayReq sent = (PayReq) WXAPIFactory.getSentRequests().get(WXAPIFactory.getSentRequests().size() - 1);
        assertEquals("prepay-1", sent.prepayId);
        assertEquals("partner-1", sent.partnerId);
        assertEquals("s1", sent.sign);
        assertEquals("wx-app", sent.appId);
    }

    private static Activity weChatResult(int type, int errCode) {
        // Command type and error code travel as the extras named by WXAPIFactory, letting each
        // test choose the response the screen handles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, type).putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void theWeChatResultShowsSuccessOrFailureAndContinuePostsTheEvent() throws Exception {
        prefs.setPayFromWay("exam");
        // Type 5 with error code 0 yields the success dialog and, from "exam", the
        // bought-knowledge fetch that puts k2 in the cache.
        Activity paid = weChatResult(5, 0);
        Dialog dialog = shownDialog();
        assertEquals("支付成功", text(dialog, R.id.dialog_title));
        assertTrue(prefs.getBuiedKnowledge().contains("k2"));
        dialog.findViewById(R.id.tv_exam_contiue).performClick();
        assertEquals(1, events.received.size());
        assertTrue(paid.isFinishing());

        prefs.setPayFromWay("cart");
        // The same type with error code -2 yields the failure dialog; from "cart" its restart
        // button still opens the purchase page.
        Activity failed = weChatResult(5, -2);
        dialog = shownDialog();
        assertEquals("支付失败", text(dialog, R.id.dialog_title));
        dialog.findViewById(R.id.tv_exam_nextdo).performClick();
        assertPurchasePageOpened(failed);
        assertTrue(failed.isFinishing());

        // A command type other than 5 shows no dialog check here; the screen is only expected to
        // finish.
        Activity other = weChatResult(1, 0);
        assertTrue(other.isFinishing());
    }
}
