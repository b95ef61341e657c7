/*
 * Drives PlayActivity, the screen that plays a knowledge point's coursewares, against the test
 * server with subject 101 chosen and a Wi-Fi connection set per test. Tests open it with a
 * knowledge id, wait for either the courseware list adapter or the load-failure title, and read
 * rows by asking the adapter for fresh views. They cover picking a courseware (playing id,
 * highlight, handout URL and study logs), recreation, added chapters, the practice icon and the
 * download flow. Downloads are checked through DownloadDB, whose state per user, knowledge id and
 * courseware id shows pause, failure and completion, and the network type decides whether a
 * download asks first.
 */
package com.allenex.app.congye.view.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.app.AppConfig;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.play.domain.CwStudyLogDB;
import com.allenex.app.congye.view.play.fragment.CourseHandOutFragment;
import com.allenex.mainclient.core.util.FileUtil;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.stubserver.StubServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class PlayActivityTest extends ServerTest {

    private SharedPrefHelper prefs;
    /**
     * Reads the download records the screen keeps, keyed by user id, knowledge id and courseware
     * id.
     */
    private DownloadDB db;
    private PlayActivity activity;
    private ListView list;

    @Before
    public void chooseSubject() {
        prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSubjectId("101");
        db = new DownloadDB(RuntimeEnvironment.getApplication());
        // Every test starts on Wi-Fi, so a download starts on tap without a dialog unless a test
        // switches the network.
        network(ConnectivityManager.TYPE_WIFI);
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no connection and sets the active network info to null; any other
        // type gets a connected NetworkInfo of that type with subtype 0, e.g. network(-1) versus
        // network(ConnectivityManager.TYPE_MOBILE).
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void logIn() {
        prefs.setUserId("1000");
        prefs.setIsLogin(true);
    }

    private static Intent intent(String knowledgeId) {
        // Every opener here sends type "1", the same value CacheActivityTest expects when a
        // knowledge point is played from the cache screen.
        return new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("knowledgeId", knowledgeId).putExtra("type", "1");
    }

    /** Opens the play screen as the course catalogue does, and waits for its coursewares. */
    private void open(String knowledgeId) throws InterruptedException {
        // startNum 3f is the value later read back as 3 stars on the listen record, and the far
        // endDate keeps the course open.
        open(intent(knowledgeId).putExtra("knowledgeName", "金融市场的分类").putExtra("startNum", 3f)
                .putExtra("endDate", "2099-12-31"));
    }

    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.play_courselist_lv);
        // Either outcome ends the wait: an adapter means the list loaded, the failure title means
        // the fetch failed, so opening an unknown id also returns.
        await(() -> list.getAdapter() != null
                || getString(R.id.play_courselist_title_tv).equals("数据加载失败"));
    }

    private String getString(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // Passing no convertView makes the adapter bind a new row from its current data, so tests
        // fetch the row again after each change instead of keeping an old view.
        return list.getAdapter().getView(position, null, list);
    }

    private int state(String cwId) {
        // Always looks under knowledge id k1 and the current preference user; tests read 0 as no
        // download made for that courseware.
        return db.getState(prefs.getUserId(), "k1", cwId);
    }

    @Test
    public void theCourseShowsItsCoursewaresAndATappedOneIsPlayedAndRecorded() throws Exception {
        open("k1");
        assertEquals(2, list.getAdapter().getCount());
        TextView title = row(0).findViewById(R.id.play_courselist_child_tv);
        assertEquals("1.1 金融市场的概念", title.getText().toString());
        // Opening already selects the first courseware, cw1, with no tap.
        assertEquals("cw1", activity.getPlayingCWId());

        ((TextView) row(1).findViewById(R.id.play_courselist_child_tv)).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("cw2", activity.getPlayingCWId());
        TextView playing = row(1).findViewById(R.id.play_courselist_child_tv);
        // The selected row is drawn in the primary colour, and the playing line names the same
        // courseware.
        assertEquals(activity.getResources().getColor(R.color.color_primary), playing.getCurrentTextColor());
        assertEquals("正在播放：金融市场的类型", getString(R.id.play_playing_tv));
        String handout = null;
        // The handout page is found by type among the fragments; its view is a WebView whose last
        // loaded URL must name cw2.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseHandOutFragment) {
                handout = shadowOf((WebView) page.getView()).getLastLoadedUrl();
            }
        }
        assertEquals(server.url() + "media/lecture?cwId=cw2", handout);
        CwStudyLogDB logs = new CwStudyLogDB(activity);
        // This test never logs in and the records are filed under user id "0"; two entries for k1
        // match the two coursewares played, cw1 on open and cw2 by tap.
        assertEquals(2, logs.query("0", "k1").size());
        assertEquals("金融市场的类型", logs.listenRecords("0", "101").get(0).getCwName());
        // The 3 stars come from the startNum 3f extra given when opening.
        assertEquals(3, logs.listenRecords("0", "101").get(0).getStars());
    }

    @Test
    public void aRecreatedScreenShowsTheCourseInItsRestoredPages() throws Exception {
        // Opened with only knowledgeId and type and then recreated; the new instance from
        // controller.get() must load its list again into the pages the fragment manager restored.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent("k1")).setup();
        controller.recreate();
        activity = controller.get();
        list = activity.findViewById(R.id.play_courselist_lv);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void everyChapterIsListedAndPlayable() throws Exception {
        JSONObject data = JSON.parseObject(StubServer.defaultData());
        // Adds a chapter s9 holding courseware cw9 to the first course's section list in the
        // server's default data, so the list must show one row per courseware across chapters: 2 +
        // 1 = 3.
        data.getJSONArray("courseDetails").getJSONObject(0).getJSONArray("cwSectionDtoList").add(new JSONObject()
                .fluentPut("chapterId", "s9").fluentPut("chapterName", "金融市场的结构").fluentPut("cwList", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("cwId", "cw9").fluentPut("cwName", "金融市场的结构").fluentPut("chapterNo", "1.3"))));
        restartServer(data.toJSONString());
        open("k1");
        assertEquals(3, list.getAdapter().getCount());
        ((TextView) row(2).findViewById(R.id.play_courselist_child_tv)).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("cw9", activity.getPlayingCWId());
    }

    @Test
    public void withoutANameTheTitleNamesTheLoadedCourse() throws Exception {
        // No knowledgeName extra is given, so the title must come from the loaded k2 data.
        open(intent("k2"));
        assertEquals("金融市场的功能", getString(R.id.top_title_text));
    }

    @Test
    public void thePracticeIconOpensTheExamAndAFailedLoadShowsTheError() throws Exception {
        open("k1");
        // The practice icon starts ExamActivity and stores main type id 29 and examination id e1,
        // the values the server data gives the first courseware.
        row(0).findViewById(R.id.play_courselist_child_test_img).performClick();
        assertEquals(ExamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("29", prefs.getMainTypeId());
        assertEquals("e1", prefs.getExaminationId());

        // An id the server does not know makes the load fail, ending the wait through the failure
        // title.
        open("unknown");
        assertEquals("数据加载失败", getString(R.id.play_courselist_title_tv));
    }

    @Test
    public void aLoggedOutUserCannotDownload() throws Exception {
        open("k1");
        // A logged-out tap only shows the toast and writes no record, so the state stays 0.
        row(1).findViewById(R.id.play_courselist_child_download_img).performClick();
        assertEquals("您还没有登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(0, state("cw2"));
    }

    @Test
    public void aDownloadFetchesTheFilesAndThePracticePaper() throws Exception {
        logIn();
        open("k1");
        row(0).findViewById(R.id.play_courselist_child_download_img).performClick();
        // Completion needs both the record marked downloaded and the e1 practice paper cached, so
        // the wait covers both conditions.
        await(() -> state("cw1") == Constants.STATE_DownLoaded && !prefs.getPaperCache("e1").isEmpty());
        assertEquals(100, db.getPercent("1000", "k1", "cw1"));
        // Files sit under getCwDir(download path, user, knowledge id, courseware id): the video
        // must match the server's MEDIA_SIZE, and the lecture is stored under the
        // Constants.LECTURE_URL name.
        File dir = DownloadDB.getCwDir(FileUtil.getDownloadPath(activity), "1000", "k1", "cw1");
        assertEquals(StubServer.MEDIA_SIZE, new File(dir, "video").length());
        assertTrue(new File(dir, Constants.LECTURE_URL).exists());
        assertTrue(prefs.getPaperCache("e1").contains("随堂练习"));

        CourseWare done = JSON.parseObject(db.find("1000", "k1", "cw1").getCwBean(), CourseWare.class);
        // Requesting an already finished courseware again through AppConfig must only show the
        // already-downloaded toast.
        AppConfig.getAppConfig(activity).download(done);
        assertEquals("该视频已下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFetchMarksTheRecordFailed() throws Exception {
        logIn();
        open("k1");
        // The server stops after the list has loaded, so only the download fetch fails and the
        // record must reach STATE_Error.
        server.stop();
        row(1).findViewById(R.id.play_courselist_child_download_img).performClick();
        await(() -> state("cw2") == Constants.STATE_Error);
    }

    @Test
    public void theRingPausesAndResumes() throws Exception {
        logIn();
        open("k1");
        // Seeds a cw2 record already downloading at 40 percent, so the row shows its progress ring
        // without a real transfer being started.
        db.add("1000", "k1", null, "k1", "cw2", Constants.STATE_DownLoading, 40, FileUtil.getDownloadPath(activity),
                null, null, 1, 0, null, "金融市场的分类", null);
        View ring = row(1).findViewById(R.id.play_courselist_child_download_circle_pb);
        assertEquals(View.VISIBLE, ring.getVisibility());
        // A tap on a downloading ring pauses it; a tap on the ring of a fresh row resumes it and
        // the download then completes from the server.
        ring.performClick();
        assertEquals(Constants.STATE_Pause, state("cw2"));
        row(1).findViewById(R.id.play_courselist_child_download_circle_pb).performClick();
        await(() -> state("cw2") == Constants.STATE_DownLoaded);
    }

    @Test
    public void aWaitingDownloadPausedByItsRingWaitsUntilResumed() throws Exception {
        logIn();
        open("k1");
        // cw1 starts first and cw2 is tapped while cw1 is still running, then its ring is tapped
        // before it gets to run.
        row(0).findViewById(R.id.play_courselist_child_download_img).performClick();
        row(1).findViewById(R.id.play_courselist_child_download_img).performClick();
        row(1).findViewById(R.id.play_courselist_child_download_circle_pb).performClick();
        await(() -> state("cw1") == Constants.STATE_DownLoaded);
        // The half-second pause leaves time for cw2 to start after cw1 finishes, so the Pause
        // state that follows shows it waited for the ring instead.
        Thread.sleep(500);
        assertEquals(Constants.STATE_Pause, state("cw2"));
        row(1).findViewById(R.id.play_courselist_child_download_circle_pb).performClick();
        await(() -> state("cw2") == Constants.STATE_DownLoaded);
    }

    @Test
    public void theNetworkDecidesHowADownloadStarts() throws Exception {
        logIn();
        open("k1");
        // With no connection the tap only shows the video message dialog and makes no record.
        network(-1);
        row(1).findViewById(R.id.play_courselist_child_download_img).performClick();
        assertEquals(activity.getString(R.string.dialog_message_vedio),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, state("cw2"));

        // On mobile data a warning dialog asks first; nothing is recorded until its positive
        // button is pressed.
        network(ConnectivityManager.TYPE_MOBILE);
        row(1).findViewById(R.id.play_courselist_child_download_img).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_warnning_vedio), shadowOf(confirm).getMessage().toString());
        assertEquals(0, state("cw2"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> state("cw2") == Constants.STATE_DownLoaded);

        // With the no-Wi-Fi download preference on, a mobile download starts at once: the latest
        // dialog is still the same object as before the tap, so no new one was shown.
        prefs.isNoWifiPlayDownload(true);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(0).findViewById(R.id.play_courselist_child_download_img).performClick();
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
        await(() -> state("cw1") == Constants.STATE_DownLoaded);
    }
}
