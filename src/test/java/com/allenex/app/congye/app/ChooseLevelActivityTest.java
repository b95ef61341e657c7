/*
 * Tests ChooseLevelActivity against the inherited server. The four level cards are filled from the
 * studyType array of StubServer.defaultData(). The zero-level card opens WebViewActivity with the
 * card's url joined to its mealType, and continue starts MainActivity in a cleared task. Error and
 * empty views appear when the server is down, when the reply carries another result code, or when
 * it sends no levels. Every test first calls start(), which waits until one of the three outcomes
 * is on screen.
 */
package com.allenex.app.congye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseLevelActivityTest extends ServerTest {

    /**
     * The wait ends on any of three outcomes: text in the first card, the error button, or the
     * empty image. That lets success and failure tests share this helper, and the asserts that
     * follow decide which outcome happened.
     */
    private ChooseLevelActivity start() throws InterruptedException {
        ChooseLevelActivity activity = Robolectric.setupActivity(ChooseLevelActivity.class);
        await(() -> activity.threeLevelTv.getText().length() > 0
                || activity.findViewById(R.id.empty_layout_error_bt).isShown()
                || activity.findViewById(R.id.empty_layout_empty_img).isShown());
        return activity;
    }

    @Test
    public void levelsFromTheServerFillTheCards() throws Exception {
        ChooseLevelActivity activity = start();
        JSONArray levels = JSONObject.parseObject(StubServer.defaultData()).getJSONArray("studyType");
        // The arrays run from card three down to card zero and are matched by index to studyType
        // entries 0 to 3. The server's order must therefore be three, two, one, zero.
        TextView[] names = {activity.threeLevelTv, activity.twoLevelTv, activity.oneLevelTv, activity.zeroLevelTv};
        TextView[] contents = {activity.threeWaterTv, activity.twoWaterTv, activity.oneWaterTv, activity.zeroWaterTv};
        for (int i = 0; i < 4; i++) {
            assertEquals(levels.getJSONObject(i).getString("name"), names[i].getText().toString());
            assertEquals(levels.getJSONObject(i).getString("content"), contents[i].getText().toString());
        }
        // On success, the card layout itself must be visible, not only filled.
        assertTrue(activity.findViewById(R.id.choose_level_layout).isShown());
    }

    @Test
    public void levelTapOpensItsPackagePage() throws Exception {
        ChooseLevelActivity activity = start();
        activity.findViewById(R.id.choose_level_zero).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Entry 3 is the zero-level entry, matching the last card in the arrays of the previous
        // test.
        JSONObject zero = JSONObject.parseObject(StubServer.defaultData()).getJSONArray("studyType").getJSONObject(3);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("推荐给您以下套餐", next.getStringExtra("app_webview_title"));
        // The URL extra is the plain concatenation of url and mealType, with no separator added.
        assertEquals(zero.getString("url") + zero.getString("mealType"), next.getStringExtra("app_webview_url"));
        // Opening a package from this screen records "index" as where the payment flow started.
        assertEquals("index", SharedPrefHelper.getInstance(activity).getPayFromWay());
    }

    @Test
    public void continueOpensMainWithAClearedTaskAndBackFinishes() throws Exception {
        ChooseLevelActivity activity = start();
        activity.findViewById(R.id.continue_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Comparing getFlags with equals requires exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        activity.findViewById(R.id.titleBar_back_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownShowsTheErrorViewAndRetryLoads() throws Exception {
        // Stopping the inherited server before the activity is built makes its first load fail, so
        // start() returns on the error button.
        server.stop();
        ChooseLevelActivity activity = start();
        View retry = activity.findViewById(R.id.empty_layout_error_bt);
        assertTrue(retry.isShown());

        // The new server's url is written to the property before the retry, so the reload
        // triggered by the button reaches it.
        server = new StubServer(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        retry.performClick();
        // Only the success outcome ends this wait, which proves the retry actually reloaded.
        await(() -> activity.threeLevelTv.getText().length() > 0);
        assertTrue(activity.findViewById(R.id.choose_level_layout).isShown());
    }

    @Test
    public void otherCodeShowsErrorAndNoLevelsShowEmpty() throws Exception {
        ChooseLevelActivity activity = start();
        // Calls onSuccess directly with a body whose result code is 1002, bypassing the network; a
        // reply whose code is not the success code must show the error view.
        activity.onSuccess("{\"result\":{\"code\":1002,\"msg\":\"x\"},\"body\":{}}");
        assertTrue(activity.findViewById(R.id.empty_layout_error_bt).isShown());

        // The second activity loads successfully but gets zero levels, which must give the empty
        // image rather than the error button.
        restartServer("{\"studyType\":[]}");
        ChooseLevelActivity empty = start();
        assertTrue(empty.findViewById(R.id.empty_layout_empty_img).isShown());
    }
}
