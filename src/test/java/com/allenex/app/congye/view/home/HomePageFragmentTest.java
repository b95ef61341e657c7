/*
 * Robolectric tests of HomePageFragment hosted in MainActivity and fed by the stub server. They
 * cover choosing a default subject, showing exam types and chapters, per-subject caching with
 * failure fallback, counts read from the local database, the exam countdown, the
 * continue-last-exam banner, and navigation from each entry. Each test begins with subject 101
 * stored by chooseSubject. open builds a new MainActivity, waits until the fragment is loaded or
 * shows its no-data layout, and keeps the controller so that next() and pause/resume act on that
 * activity. row() builds row 0 of the fragment's adapter anew, so values read from it reflect the
 * current preferences.
 */
package com.allenex.app.congye.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.app.ChooseTestDateActivity;
import com.allenex.app.congye.scanning.CaptureActivity;
import com.allenex.app.congye.view.classroom.subject.SubjectActivity;
import com.allenex.app.congye.view.daytest.DayTestActivity;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.exam.activity.myfault.MyFaultActivity;
import com.allenex.app.congye.view.exam.activity.myfault.bean.FaultClass;
import com.allenex.app.congye.view.exam.bean.AnswerLog;
import com.allenex.app.congye.view.exam.bean.FaltQuestion;
import com.allenex.app.congye.view.list_of_test.ListOfChapterActivity;
import com.allenex.app.congye.view.list_of_test.ListOfTestActivity;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.setting.myfavs.MyFavouritesActivity;
import com.allenex.mainclient.model.bean.user.MyCollection;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.stubserver.StubServer;
import com.yunqing.core.db.DBExecutor;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomePageFragmentTest extends ServerTest {

    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000. The L suffix makes the
     * multiplication long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private SharedPrefHelper prefs;
    /**
     * Holds the controller of the most recently opened MainActivity. open must run before next(),
     * or this is still null.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void chooseSubject() {
        prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSubjectId("101");
        prefs.setSubjectName("金融市场基础知识");
    }

    private HomePageFragment open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomePageFragment home = (HomePageFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_content);
        // Either outcome counts as done: an adapter on success, or the visible no-data layout on
        // failure.
        await(() -> home.recyclerView.getAdapter() != null || home.llNodate.isShown());
        return home;
    }

    private static View row(HomePageFragment home) {
        // With a null convertView the adapter inflates a new view, so no cached row with stale
        // text is reused.
        return home.adapter.getView(0, null, home.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static void insert(Object bean) {
        DBExecutor.getInstance(RuntimeEnvironment.getApplication()).insert(bean);
    }

    /**
     * Every log gets 7 right and 3 wrong answers out of 20 questions and an empty exam id. Only
     * user, subject, section, title and update time differ between callers.
     */
    private static AnswerLog answerLog(String userId, String subjectId, String section, String title, String time) {
        AnswerLog log = new AnswerLog();
        log.setUserId(userId);
        log.setExamId("");
        log.setSubjectId(subjectId);
        log.setSectionName(section);
        log.setExaminationTitle(title);
        log.setAnswerRightNums(7);
        log.setAnswerErrorNums(3);
        log.setTotalQuestions(20);
        log.setUpdateTime(time);
        return log;
    }

    @Test
    public void withNoSubjectTheDefaultIsStoredAndTheFirstServerSubjectBecomesCurrent() throws Exception {
        // An empty subject id sends the fragment down its no-subject path.
        prefs.setSubjectId("");
        HomePageFragment home = open();
        // Straight after open the fragment reports 72872. The stored subject becomes 101 only
        // after the server's subject list arrives, hence the wait.
        assertEquals("72872", home.getSubjectId());
        await(() -> "101".equals(prefs.getSubjectId()));
        assertEquals("金融市场基础知识", prefs.getSubjectName());
        assertTrue(prefs.getSubjectJson().contains("证券市场基本法律法规"));
    }

    @Test
    public void theSubjectsExamTypesAndChaptersShowAndAreCached() throws Exception {
        HomePageFragment home = open();
        assertEquals("金融市场基础知识", home.topTitleText.getText().toString());
        View row = row(home);
        // The stub data gives 3 exam-type cells and 2 chapter groups, with 3 knowledge points in
        // the second group.
        assertEquals(3, ((GridView) row.findViewById(R.id.gridview)).getAdapter().getCount());
        ExpandableListView chapters = row.findViewById(R.id.expandlistview);
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        assertEquals(3, chapters.getExpandableListAdapter().getChildrenCount(1));
        // A successful load is expected to leave a non-empty cache stored under the subject id.
        assertFalse(prefs.getHomePageCache("101").isEmpty());
    }

    @Test
    public void aFailedLoadShowsTheCacheOrAnErrorAndATapLoadsAgain() throws Exception {
        open();
        // The first open fills 101's cache. With the server stopped, the second open must draw
        // from that cache and keep the no-data layout hidden.
        server.stop();
        HomePageFragment cached = open();
        assertFalse(cached.llNodate.isShown());
        assertEquals(3, ((GridView) row(cached).findViewById(R.id.gridview)).getAdapter().getCount());

        // Subject 102 has no cache yet, so the failed load falls through to the error text.
        prefs.setSubjectId("102");
        HomePageFragment failed = open();
        assertEquals("获取数据失败", failed.appNoTv.getText().toString());
        // After layout, the no-data layout's top y in the window must be at least the title bar's
        // y plus its height, so the error view starts below the title.
        shadowOf(Looper.getMainLooper()).idle();
        int[] title = new int[2];
        int[] noData = new int[2];
        failed.rlTitle.getLocationInWindow(title);
        failed.llNodate.getLocationInWindow(noData);
        assertTrue(noData[1] >= title[1] + failed.rlTitle.getHeight());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current NetworkInfo is kept so it can be restored. A null active network makes
        // initData report the network message instead of a load failure.
        android.net.NetworkInfo active = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        failed.initData();
        assertEquals("请检查网络", failed.appNoTv.getText().toString());

        shadowOf(network).setActiveNetworkInfo(active);
        // A new StubServer on port 0 gets its URL written to the system property that ApiClient
        // reads. The tap on the no-data layout must then reload successfully and hide the error
        // views.
        server = new StubServer(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        failed.llNodate.performClick();
        await(() -> !failed.llEmpty.isShown() && failed.recyclerView.getAdapter() != null);
        assertFalse(failed.llNodate.isShown());
    }

    @Test
    public void eachAnswerIsCachedUnderItsSubjectAndAFailedLoadShowsThatCache() throws Exception {
        HomePageFragment home = open();
        prefs.setSubjectId("102");
        // Pause and resume after changing the subject start a load for 102. idleFor advances the
        // looper clock 500 ms so that delayed posts run.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> !prefs.getHomePageCache("102").isEmpty());

        // With the server down, switching back to 101 must show 101's own cache (2 chapter
        // groups), not the 102 data fetched last.
        server.stop();
        prefs.setSubjectId("101");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> ((ExpandableListView) row(home).findViewById(R.id.expandlistview))
                .getExpandableListAdapter().getGroupCount() == 2);
    }

    @Test
    public void everyRowOfExamTypesShows() throws Exception {
        JSONObject data = JSON.parseObject(StubServer.defaultData());
        // Exam types 56 and 57 are appended to the default three, giving 5 grid cells. Tapping
        // cell 3 (type 56) is expected to start nothing.
        for (String type : new String[] {"56", "57"}) {
            data.getJSONArray("examTypes").add(new JSONObject().fluentPut("examType", type).fluentPut("examName", "模拟考试" + type));
        }
        restartServer(data.toJSONString());
        HomePageFragment home = open();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = home.recyclerView.findViewById(R.id.gridview);
        assertEquals(5, grid.getChildCount());
        grid.performItemClick(null, 3, 3);
        assertNull(next());
    }

    @Test
    public void gridTapsOpenTheirScreensAndAKnowledgePointOpensTheExam() throws Exception {
        HomePageFragment home = open();
        View row = row(home);
        GridView grid = row.findViewById(R.id.gridview);
        // Cell 0 opens the chapter list with type 53 and its name. Cell 1 opens the test list with
        // type 54.
        grid.performItemClick(null, 0, 0);
        Intent chapters = next();
        assertEquals(ListOfChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("53", chapters.getStringExtra("examType"));
        assertEquals("章节练习", chapters.getStringExtra("examName"));
        grid.performItemClick(null, 1, 1);
        Intent tests = next();
        assertEquals(ListOfTestActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("54", tests.getStringExtra("examType"));

        // Cell 2 starts nothing while no subject JSON is stored. Once a list containing 101 is
        // stored, the same tap opens DayTestActivity.
        grid.performItemClick(null, 2, 2);
        assertNull(next());
        prefs.setSujectJson("[{\"subjectId\":\"101\",\"subjectName\":\"金融市场基础知识\"}]");
        grid.performItemClick(null, 2, 2);
        assertEquals(DayTestActivity.class.getName(), next().getComponent().getClassName());

        ExpandableListView list = row.findViewById(R.id.expandlistview);
        // Group 1 must be expanded for its children to have flat positions. (group 1, child 2) is
        // packed, then turned into the list index that performItemClick takes.
        list.expandGroup(1);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 2)), 0);
        assertEquals(ExamActivity.class.getName(), next().getComponent().getClassName());
        // Before ExamActivity starts, the click stores the examination id, the exam tag 20000, the
        // main type 53 and the chapter's section id and name.
        assertEquals("1005", prefs.getExaminationId());
        assertEquals(20000, prefs.getExamTag());
        assertEquals("53", prefs.getMainTypeId());
        assertEquals("2", prefs.getSectionId());
        assertEquals("第二章 证券市场主体", prefs.getSectionName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void countsAndTheExamCountdownAndTheirEntries() throws Exception {
        // Three fault rows for user 0 (two under 101, one under 102) give the expected error count
        // of 2. The two collections of types 1 and 2 give a collect count of only 1.
        for (String subjectId : new String[] {"101", "101", "102"}) {
            FaltQuestion fault = new FaltQuestion();
            fault.setUserId("0");
            fault.setExamId("");
            fault.setSubjectId(subjectId);
            insert(fault);
        }
        for (String type : new String[] {"1", "2"}) {
            MyCollection collection = new MyCollection();
            collection.setUserId("0");
            collection.setType(type);
            collection.setSubjectId("101");
            insert(collection);
        }
        // The test date is stored as a millisecond string. Ten days ahead gives a remaining-days
        // label of 10, two days back gives the expired message, and an empty value gives the
        // prompt to set a date.
        prefs.setTestDate(System.currentTimeMillis() + 10 * DAY + "");
        HomePageFragment home = open();
        View row = row(home);
        assertEquals("2", text(row, R.id.hoempage_errornum));
        assertEquals("1", text(row, R.id.hoempage_collectnum));
        assertEquals("10", text(row, R.id.tv_leftime));

        prefs.setTestDate(System.currentTimeMillis() - 2 * DAY + "");
        assertEquals("考试时间已过期，请重新设置", text(row(home), R.id.tv_setime));
        prefs.setTestDate("");
        row = row(home);
        assertEquals("设置考试的时间", text(row, R.id.tv_setime));
        row.findViewById(R.id.ll_setime).performClick();
        assertEquals(ChooseTestDateActivity.class.getName(), next().getComponent().getClassName());

        // The wrong-questions entry passes a serializable list of two FaultClass entries, the
        // second of which is named for stage tests.
        row.findViewById(R.id.question_wrong).performClick();
        Intent wrong = next();
        assertEquals(MyFaultActivity.class.getName(), wrong.getComponent().getClassName());
        List<FaultClass> faults = (List<FaultClass>) wrong.getSerializableExtra("list");
        assertEquals(2, faults.size());
        assertEquals("阶段测试", faults.get(1).getClassName());
        row.findViewById(R.id.question_collect).performClick();
        assertEquals(MyFavouritesActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theLastAnswerLogOffersToContinueUntilClosed() throws Exception {
        // Logs: 101 at "1000" with a section, 101 at "0500" without one, and 102 at "2000". The
        // banner must pick the 101 log with the later time even though 102's is later, and joins
        // section and title with a colon.
        insert(answerLog("0", "101", "第一章", "金融市场的分类", "1000"));
        insert(answerLog("0", "101", "", "旧的试卷", "0500"));
        insert(answerLog("0", "102", "", "另一科目", "2000"));
        HomePageFragment home = open();
        assertTrue(home.courseFragmentExamRl.isShown());
        assertEquals("第一章:金融市场的分类", home.tvContinuTitle.getText().toString());
        home.tvContinuTitle.performClick();
        assertEquals(ExamActivity.class.getName(), next().getComponent().getClassName());
        // Continuing from the banner stores exam tag 20012, unlike the 20000 stored by a fresh
        // exam.
        assertEquals(20012, prefs.getExamTag());

        // After the close button, the banner stays hidden even across pause and resume.
        home.imgContinuepaper.performClick();
        controller.pause().resume();
        assertFalse(home.courseFragmentExamRl.isShown());

        home.rlTitle.performClick();
        assertEquals(SubjectActivity.class.getName(), next().getComponent().getClassName());
        home.topTitleRight.performClick();
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aChosenSubjectIsStoredAndTheHomeShowsItOnReturn() throws Exception {
        prefs.setSujectJson("[{\"subjectId\":\"101\",\"subjectName\":\"金融市场基础知识\"},"
                + "{\"subjectId\":\"102\",\"subjectName\":\"证券市场基本法律法规\"}]");
        HomePageFragment home = open();
        // SubjectActivity is set up separately and lists the two stored subjects. Picking row 1
        // stores 102 and finishes it, and the home title changes only once the home activity
        // resumes.
        SubjectActivity subjects = Robolectric.setupActivity(SubjectActivity.class);
        ListView list = subjects.findViewById(R.id.subject_listview);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertTrue(subjects.isFinishing());
        assertEquals("102", prefs.getSubjectId());
        controller.pause().resume();
        assertEquals("证券市场基本法律法规", home.topTitleText.getText().toString());
    }
}
