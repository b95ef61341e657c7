/*
 * Drives the classroom tab of MainActivity as logged-in user 1000 on subject 101, against the data
 * served by the inherited server. It covers the tab's three child pages: TaoCanFragment,
 * MyCourseFragment and ChapterListFragment. A test edits a fresh copy of StubServer.defaultData(),
 * restarts the server with it, then calls page(), which opens the tab in a new MainActivity and
 * waits for the page's loading image to hide. Clicks are checked through the intents Robolectric
 * queues on main. pull() triggers a swipe refresh, and restartServer or server.stop() changes what
 * the next load sees.
 */
package com.allenex.app.congye.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.event.PaySuccessEvent;
import com.allenex.app.congye.view.classroom.fragment.ChapterListFragment;
import com.allenex.app.congye.view.classroom.fragment.MyCourseFragment;
import com.allenex.app.congye.view.classroom.fragment.TaoCanFragment;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.widget.FloatingGroupExpandableListView;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.stubserver.StubServer;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClassroomTest extends ServerTest {

    private SharedPrefHelper prefs;
    private MainActivity main;

    /**
     * Runs before each test and sets the singleton prefs so pages load as a logged-in user. Tests
     * needing another user or a logged-out state change them afterwards.
     */
    @Before
    public void logIn() {
        prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSubjectId("101");
        prefs.setUserId("1000");
        prefs.setIsLogin(true);
    }

    /**
     * Parses the shared data string anew on each call, so one test's edits to the returned object
     * never reach another copy.
     */
    private static JSONObject data() throws Exception {
        return JSON.parseObject(StubServer.defaultData());
    }

    /**
     * Builds a new MainActivity on each call and keeps it in main, which next(), currentPage() and
     * assertChosen read. Call it after any server restart so the first load sees the new data. The
     * tab's fragment is found by a tag equal to the tab button's id written as a string.
     */
    private ClassroomFragment classroom() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_classroom).performClick();
        shadowOf(main.getMainLooper()).idle();
        return (ClassroomFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_tab_classroom));
    }

    /**
     * Searches only the classroom fragment's child fragments and returns the first one of the
     * requested type. The loading image also hides on empty or error, so failure tests get their
     * page back too.
     */
    private <T extends Fragment> T page(Class<T> type) throws InterruptedException {
        ClassroomFragment classroom = classroom();
        for (Fragment page : classroom.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                await(() -> !page.getView().findViewById(R.id.empty_layout_loading_img).isShown());
                return type.cast(page);
            }
        }
        // Reached when no child page of that type has been added.
        throw new AssertionError("no page " + type);
    }

    private static boolean shows(Fragment page, int id) {
        return page.getView().findViewById(id).isShown();
    }

    private static String errorText(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.empty_layout_error_tv)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next activity
     * started from main, or null when none is left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Pulls the page's list down as a finger does: the spinner shows and the listener runs. */
    private static SwipeRefreshLayout pull(Fragment page, int id) throws ReflectiveOperationException {
        SwipeRefreshLayout refresh = page.getView().findViewById(id);
        // Showing the spinner first lets tests check afterwards whether the page stopped it.
        refresh.setRefreshing(true);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    private int currentPage() {
        return ((ViewPager) main.findViewById(R.id.tab_ketang_vp)).getCurrentItem();
    }

    @Test
    public void packagesOnSaleShowAndATrialOpensItsVideo() throws Exception {
        TaoCanFragment page = page(TaoCanFragment.class);
        ListView list = page.getView().findViewById(R.id.tab_ketang_taocan_lv);
        // The default data holds two goods. Row 1 is built fresh through getView, and its trial
        // image is clicked.
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.tab_ketang_taocan_item_shiting_img).performClick();
        Intent trial = next();
        assertEquals(WebViewActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals("金融市场基础知识 冲刺班", trial.getStringExtra("app_webview_title"));
        // The trial opens the web view titled after goods g2, with a URL carrying g2's id.
        assertEquals("http://127.0.0.1/free?goods=g2", trial.getStringExtra("app_webview_url"));
    }

    @Test
    public void packagesOnSaleEmptyFailedAndOffline() throws Exception {
        // An empty goods array makes the page show the empty button instead of a list.
        restartServer(data().fluentPut("goods", new JSONArray()).toJSONString());
        assertTrue(shows(page(TaoCanFragment.class), R.id.empty_layout_empty_bt));

        server.stop();
        // page() builds a new activity, so its load runs against the stopped server and shows the
        // load-failed text.
        TaoCanFragment failed = page(TaoCanFragment.class);
        assertEquals("数据加载失败", errorText(failed));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second initData on the same page shows the offline message
        // rather than the load-failed one.
        shadowOf(network).setActiveNetworkInfo(null);
        failed.initData();
        assertEquals("网络不可用，请检查您的网络", errorText(failed));
    }

    @Test
    public void myCoursesShowPackagesChaptersAndKnowledgePointsThatOpenTheirScreens() throws Exception {
        MyCourseFragment page = page(MyCourseFragment.class);
        ListView opened = page.getView().findViewById(R.id.tab_ketang_mycourse_mytaocan_opened_lv);
        assertEquals(1, opened.getAdapter().getCount());
        // A null view and position 0 are enough for the item listener; the detail screen gets
        // package p1's id and its end date.
        opened.performItemClick(null, 0, 0);
        Intent detail = next();
        assertEquals(MyTaoCanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("courseId"));
        assertEquals("2099-12-31", detail.getStringExtra("endDate"));

        GridView chapters = page.getView().findViewById(R.id.tab_ketang_mycourse_chapter_gv);
        assertEquals(2, chapters.getAdapter().getCount());
        assertEquals("第一章 金融市场", ((com.allenex.mainclient.model.bean.course.Chapter) chapters.getAdapter().getItem(0)).getChapterName());
        // Choosing chapter 0 fills the knowledge-point list with its one bought point. Clicking
        // that point opens PlayActivity for k2 in section "1", flagged as coming from the
        // classroom.
        chapters.performItemClick(null, 0, 0);
        ListView points = page.getView().findViewById(R.id.tab_ketang_mycourse_zhishidian_lv);
        assertEquals(1, points.getAdapter().getCount());
        points.performItemClick(null, 0, 0);
        Intent play = next();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("k2", play.getStringExtra("knowledgeId"));
        assertEquals("1", play.getStringExtra("sectionId"));
        assertTrue(play.getBooleanExtra("isFromKetang", false));
    }

    @Test
    public void theChapterPickerShowsEveryChapterAndAllAndMarksTheChosenOne() throws Exception {
        JSONObject data = data();
        // Adds a third section with one point k4 and purchases for k3 and k4, so that three
        // chapters take part in the picker.
        data.getJSONArray("sections").add(new JSONObject().fluentPut("subjectId", "101").fluentPut("sectionId", "3")
                .fluentPut("sectionName", "第三章 股票").fluentPut("knowledgeTagDtos", new JSONArray().fluentAdd(
                        new JSONObject().fluentPut("knowledgeTagId", "k4").fluentPut("knowledgeTag", "股票的特征").fluentPut("type", 1))));
        for (String tag : new String[] {"k3", "k4"}) {
            data.getJSONArray("purchases").add(new JSONObject().fluentPut("userId", "1000").fluentPut("knowledgeTagId", tag)
                    .fluentPut("endDate", "2099-12-31"));
        }
        restartServer(data.toJSONString());
        MyCourseFragment page = page(MyCourseFragment.class);
        // The button opens the chapter picker; idling lets the grid lay out its cells before they
        // are counted.
        page.getView().findViewById(R.id.tab_ketang_mycourse_zhishidian_bt).performClick();
        shadowOf(main.getMainLooper()).idle();
        GridView chapters = page.getView().findViewById(R.id.tab_ketang_mycourse_chapter_gv);
        // Three chapter cells plus the all cell, which sits last at index 3 and is chosen when the
        // picker first opens.
        assertEquals(4, chapters.getChildCount());
        assertChosen(chapters, 3);
        // Choosing cell 1 and reopening the picker must move the highlight to that cell.
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        page.getView().findViewById(R.id.tab_ketang_mycourse_zhishidian_bt).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertChosen(chapters, 1);
    }

    private void assertChosen(GridView chapters, int chosen) {
        for (int i = 0; i < chapters.getChildCount(); i++) {
            // The chosen cell is drawn in color_primary and every other cell in text_dark.
            int color = main.getResources().getColor(i == chosen ? R.color.color_primary : R.color.text_dark);
            assertEquals("cell " + i, color, ((TextView) chapters.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void afterALoginTheClassroomShowsTheUsersCourses() throws Exception {
        // Logged out before the tab loads, the opened list gets no adapter. A pull ends with the
        // spinner off, without loading.
        prefs.setIsLogin(false);
        MyCourseFragment page = page(MyCourseFragment.class);
        ListView opened = page.getView().findViewById(R.id.tab_ketang_mycourse_mytaocan_opened_lv);
        assertNull(opened.getAdapter());
        assertFalse(pull(page, R.id.tab_ketang_mycourse_freshlayout).isRefreshing());
        // Leaving for the personal tab and coming back after login makes the classroom reload the
        // user's courses.
        main.findViewById(R.id.main_tab_persenal).performClick();
        shadowOf(main.getMainLooper()).idle();
        prefs.setIsLogin(true);
        main.findViewById(R.id.main_tab_classroom).performClick();
        await(() -> opened.getAdapter() != null && opened.getAdapter().getCount() == 1);
    }

    @Test
    public void manyOpenedPackagesCollapseAndAnOverdueOneSendsToThePackages() throws Exception {
        MyCourseFragment page = page(MyCourseFragment.class);
        View more = page.getView().findViewById(R.id.tab_ketang_mycourse_mytaocan_more);
        // With a single opened package, the more control stays hidden.
        assertFalse(more.isShown());
        JSONObject data = data();
        // Adds packages p2 to p5 with purchases for user 1000, p5 already expired, giving five
        // opened packages in all.
        for (int i = 2; i <= 5; i++) {
            data.getJSONArray("packages").add(new JSONObject().fluentPut("id", "p" + i).fluentPut("subjectId", "101")
                    .fluentPut("name", "套餐 " + i).fluentPut("knowledgeType", 2).fluentPut("openDate", "2026-01-01"));
            data.getJSONArray("purchases").add(new JSONObject().fluentPut("userId", "1000").fluentPut("packageId", "p" + i)
                    .fluentPut("endDate", i == 5 ? "2020-01-01" : "2099-12-31"));
        }
        restartServer(data.toJSONString());
        ListView opened = page.getView().findViewById(R.id.tab_ketang_mycourse_mytaocan_opened_lv);
        pull(page, R.id.tab_ketang_mycourse_freshlayout);
        // After a refresh the list is collapsed to 3 rows; more expands it to all 5. A second pull
        // collapses it again, so a refresh resets the expansion.
        await(() -> opened.getAdapter().getCount() == 3);
        assertTrue(more.isShown());
        more.performClick();
        assertEquals(5, opened.getAdapter().getCount());
        pull(page, R.id.tab_ketang_mycourse_freshlayout);
        await(() -> opened.getAdapter().getCount() == 3);
        more.performClick();
        assertEquals(5, opened.getAdapter().getCount());

        // Row 1 is a live package and opens PlayActivity.
        opened.performItemClick(null, 1, 1);
        assertEquals(PlayActivity.class.getName(), next().getComponent().getClassName());
        // The pager is first moved to page 1 through a posted call. Clicking row 4, the overdue
        // package, then shows the expiry toast and must send the pager back to page 0.
        main.findViewById(R.id.tab_ketang_vp).post(() -> ((ViewPager) main.findViewById(R.id.tab_ketang_vp)).setCurrentItem(1));
        shadowOf(main.getMainLooper()).idle();
        opened.performItemClick(null, 4, 4);
        assertEquals("当前套餐已过期，请重新购买", ShadowToast.getTextOfLatestToast());
        assertEquals(0, currentPage());
    }

    @Test
    public void nothingBoughtShowsTheEmptyStateUntilAPaymentReloads() throws Exception {
        // User 2000 has no purchases in the default data, so the page shows the empty image.
        prefs.setUserId("2000");
        MyCourseFragment page = page(MyCourseFragment.class);
        assertTrue(shows(page, R.id.empty_layout_empty_img));

        JSONObject data = data();
        data.getJSONArray("purchases").add(new JSONObject().fluentPut("userId", "2000").fluentPut("packageId", "p1")
                .fluentPut("endDate", "2099-12-31"));
        restartServer(data.toJSONString());
        // Posting PaySuccessEvent on the default bus makes the page reload, and it picks up the
        // purchase added on the server.
        EventBus.getDefault().post(new PaySuccessEvent());
        ListView opened = page.getView().findViewById(R.id.tab_ketang_mycourse_mytaocan_opened_lv);
        await(() -> opened.getAdapter() != null && opened.getAdapter().getCount() == 1);
    }

    @Test
    public void theCataloguePlaysFreeAndBoughtPointsAndSellsTheOthers() throws Exception {
        ChapterListFragment page = page(ChapterListFragment.class);
        ExpandableListView list = page.getView().findViewById(R.id.tab_ketang_chapterlist_exlv);
        // Two sections, with group 0 expanded at start. Flat position 0 is the group row, 1 its
        // free point k1, and 2 its bought point k2.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        list.performItemClick(null, 1, 0);
        Intent free = next();
        assertEquals(PlayActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("k1", free.getStringExtra("knowledgeId"));
        // A free point is played with type "1".
        assertEquals("1", free.getStringExtra("type"));
        list.performItemClick(null, 2, 0);
        assertEquals("k2", next().getStringExtra("knowledgeId"));

        list.expandGroup(1);
        // Flat positions shift as groups expand, so group 1's first child is located from its
        // packed position. That point, k3, is neither free nor bought, so clicking it opens the
        // buy page and records "cart" as where the payment started.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        Intent buy = next();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("http://127.0.0.1/buy?knowledgeTagId=k3", buy.getStringExtra("app_webview_url"));
        assertEquals("cart", prefs.getPayFromWay());
    }

    @Test
    public void theCatalogueKeepsTheGroupOnTopAndRefreshesEmptiesAndFails() throws Exception {
        JSONObject data = data();
        JSONArray tags = data.getJSONArray("sections").getJSONObject(0).getJSONArray("knowledgeTagDtos");
        // Thirty copies of the first point make group 0 longer than the screen, so scrolling to
        // row 10 leaves that group's header scrolled away.
        for (int i = 0; i < 30; i++) {
            tags.add(((JSONObject) tags.get(0)).clone());
        }
        restartServer(data.toJSONString());
        ChapterListFragment page = page(ChapterListFragment.class);
        FloatingGroupExpandableListView list = page.getView().findViewById(R.id.tab_ketang_chapterlist_exlv);
        list.setSelection(10);
        shadowOf(main.getMainLooper()).idle();
        // The list is drawn once onto an offscreen bitmap, and the floating group is read after
        // that draw; it must be group 0.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(0, list.getFloatingGroupPosition());

        // With no sections, a pull must end on the empty button.
        restartServer(data().fluentPut("sections", new JSONArray()).toJSONString());
        SwipeRefreshLayout refresh = pull(page, R.id.tab_ketang_chapterlist_freshlayout);
        await(() -> shows(page, R.id.empty_layout_empty_bt));

        server.stop();
        // With the server stopped, the empty button's reload must end on the error view, with the
        // pull's spinner no longer running.
        page.getView().findViewById(R.id.empty_layout_empty_bt).performClick();
        await(() -> shows(page, R.id.empty_layout_error_tv));
        assertFalse(refresh.isRefreshing());
    }
}
