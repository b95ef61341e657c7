/*
 * Tests the paged RecyclerView of ListOfTestActivity against a stub server reseeded before each
 * test. Scrolling to the end loads the next page of 20, pull-to-refresh reloads page one, and
 * failures show a toast or a retry footer while keeping the current page and rows. Tapping a test
 * stores it and opens ExamActivity. The overridden restartServer remembers the last data so a test
 * can stop the server and bring it back with the same tests.
 */
package com.allenex.app.congye.view.list_of_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.list_of_test.adapter.BaseQuickAdapter;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import com.allenex.app.congye.view.list_of_test.bean.ListOfTestBean.ExaminationListBean;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ListOfTestActivityTest extends ServerTest {

    /** 45 tests of type "2" (pages of 20, 20 and 5) and 45 stage tests. */
    @Before
    public void seedTests() throws Exception {
        restartServer(tests(45, "测试 ", "2", ListOfTestActivity.LIST_OF_TEST));
        // Subject 101 matches the subjectId written into every generated test row.
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSubjectId("101");
    }

    /**
     * Builds {"tests": [...]} with count rows per type, ids "1" to count and names name + i, each
     * with 0 of 20 questions done. For example, tests(2, "a", "2") gives ids "1" and "2" named
     * "a1" and "a2".
     */
    private static String tests(int count, String name, String... types) {
        JSONArray tests = new JSONArray();
        for (String type : types) {
            for (int i = 1; i <= count; i++) {
                tests.add(new JSONObject().fluentPut("subjectId", "101").fluentPut("examType", type)
                        .fluentPut("examinationId", "" + i).fluentPut("examinationName", name + i)
                        .fluentPut("finishedQuestions", "0").fluentPut("totalQuestions", "20"));
            }
        }
        return new JSONObject().fluentPut("tests", tests).toJSONString();
    }

    /**
     * The data last given to restartServer, so a test can restart the stopped server with the same
     * tests.
     */
    private String data;

    @Override
    protected void restartServer(String data) throws IOException {
        this.data = data;
        super.restartServer(data);
    }

    private static ListOfTestActivity open(String examType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListOfTestActivity.class)
                .putExtra("examType", examType).putExtra("examName", "阶段测试");
        ListOfTestActivity activity = Robolectric.buildActivity(ListOfTestActivity.class, intent).setup().get();
        await(() -> !activity.findViewById(R.id.empty_layout_loading_img).isShown());
        return activity;
    }

    private static BaseQuickAdapter<?> adapter(ListOfTestActivity activity) {
        return (BaseQuickAdapter<?>) activity.recyclerView.getAdapter();
    }

    private static void scrollToEnd(ListOfTestActivity activity) {
        // getItemCount includes every adapter row, so the last position is the bottom of the list,
        // footer included. Idling lets the load-more trigger and its result run.
        activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(activity.getMainLooper()).idle();
    }

    private static TextView lastRow(ListOfTestActivity activity) {
        RecyclerView list = activity.recyclerView;
        // findViewHolderForAdapterPosition is null for a row not laid out, so callers scroll to
        // the end first. The loop descends through first children until it reaches the footer's
        // TextView.
        View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        while (!(last instanceof TextView)) {
            last = ((ViewGroup) last).getChildAt(0);
        }
        return (TextView) last;
    }

    @SuppressWarnings("unchecked")
    private static List<ExaminationListBean> rows(ListOfTestActivity activity) {
        // getData hands back the adapter's row list, cast to the bean type the tests read names
        // from.
        return (List<ExaminationListBean>) adapter(activity).getData();
    }

    @Test
    public void pagesLoadWhileScrollingAndTheLastAddsTheEndFooter() throws Exception {
        ListOfTestActivity activity = open("2");
        // Page size 20: two load-mores give 40 and then 45 rows on page 3, in server order, after
        // which the footer shows the end text.
        assertEquals(20, rows(activity).size());
        scrollToEnd(activity);
        await(() -> rows(activity).size() == 40);
        scrollToEnd(activity);
        await(() -> rows(activity).size() == 45);
        assertEquals(3, activity.getCurrentPage());
        assertEquals("测试 1", rows(activity).get(0).getExaminationName());
        assertEquals("测试 45", rows(activity).get(44).getExaminationName());
        scrollToEnd(activity);
        assertEquals("没有更多了", lastRow(activity).getText().toString());
    }

    @Test
    public void refreshReloadsPageOneAndAFailedRefreshKeepsThePage() throws Exception {
        ListOfTestActivity activity = open("2");
        scrollToEnd(activity);
        await(() -> rows(activity).size() == 40);
        activity.recyclerView.scrollToPosition(0);
        // Refreshing from the top resets to page 1 and replaces the 40 rows with 20.
        activity.onRefresh();
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertEquals(20, rows(activity).size());
        assertEquals(1, activity.getCurrentPage());

        scrollToEnd(activity);
        await(() -> rows(activity).size() == 40);
        // A failed refresh shows the toast and keeps page 2 with its 40 rows.
        server.stop();
        activity.onRefresh();
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertEquals("数据更新失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.getCurrentPage());
        assertEquals(40, rows(activity).size());
    }

    @Test
    public void anEmptyNextPageEndsTheListAndLaterPullsStillRefresh() throws Exception {
        ListOfTestActivity activity = open("2");
        // The new data has only 20 rows, so the next page comes back empty. The page stays 1, the
        // footer shows the end text and the empty view stays hidden, yet a later refresh still
        // loads the new rows.
        restartServer(tests(20, "新 ", "2"));
        scrollToEnd(activity);
        await(() -> "没有更多了".equals(lastRow(activity).getText().toString()));
        assertEquals(1, activity.getCurrentPage());
        assertFalse(activity.findViewById(R.id.empty_layout_empty_img).isShown());

        activity.recyclerView.scrollToPosition(0);
        activity.onRefresh();
        await(() -> "新 1".equals(rows(activity).get(0).getExaminationName()));
    }

    @Test
    public void aStageTestListAtItsTopCanBePulledToRefreshAndKeepsItsRowsWhenALoadFails() throws Exception {
        ListOfTestActivity activity = open(ListOfTestActivity.LIST_OF_TEST);
        assertEquals(20, rows(activity).size());
        // At the top the list cannot scroll up, so the swipe layout may start a pull.
        assertFalse(activity.swipeRefreshLayout.canChildScrollUp());

        server.stop();
        activity.onRefresh();
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertEquals("数据更新失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.swipeRefreshLayout.isShown());
        scrollToEnd(activity);
        // After the failed refresh, the load-more at the end also fails. The footer offers a
        // retry, and the page and the 20 rows stay as they were.
        await(() -> "加载失败，点击重试".equals(lastRow(activity).getText().toString()));
        assertEquals(1, activity.getCurrentPage());
        assertEquals(20, rows(activity).size());
    }

    @Test
    public void aFailedLoadMoreRollsBackAndItsRetryFooterLoadsAgain() throws Exception {
        ListOfTestActivity activity = open("2");
        server.stop();
        scrollToEnd(activity);
        await(() -> "加载失败，点击重试".equals(lastRow(activity).getText().toString()));
        // The failed load-more rolls the page back to 1. Tapping the retry footer once the server
        // is back loads page 2 and 40 rows.
        assertEquals(1, activity.getCurrentPage());

        restartServer(data);
        lastRow(activity).performClick();
        scrollToEnd(activity);
        await(() -> rows(activity).size() == 40);
        assertEquals(2, activity.getCurrentPage());
    }

    @Test
    public void aTappedTestIsStoredAndOpensTheExam() throws Exception {
        ListOfTestActivity activity = open("2");
        // Adapter position 1 holds test "1" while getData index 0 holds it too, so adapter
        // positions sit one ahead of the data list.
        View first = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        float x = first.getX() + 5;
        float y = first.getY() + 5;
        long now = SystemClock.uptimeMillis();
        // A down/up pair 50 ms apart, 5 px inside the row, goes through RecyclerView's own touch
        // handling to reach the item click listener.
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        SharedPrefHelper prefs = SharedPrefHelper.getInstance(activity);
        assertEquals("1", prefs.getExaminationId());
        assertEquals(20000, prefs.getExamTag());
        // A test from this list stores an empty section id, unlike a chapter knowledge point.
        assertEquals("", prefs.getSectionId());
        assertEquals(ExamActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stageTestErrorsEndWithoutLooping() throws Exception {
        // A stage-test load failure ends on the empty image. A further showError call leaves that
        // same view.
        server.stop();
        ListOfTestActivity activity = open(ListOfTestActivity.LIST_OF_TEST);
        assertTrue(activity.findViewById(R.id.empty_layout_empty_img).isShown());
        activity.showError("数据加载错误");
        assertTrue(activity.findViewById(R.id.empty_layout_empty_img).isShown());
    }
}
