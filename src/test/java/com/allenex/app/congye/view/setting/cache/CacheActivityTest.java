/*
 * Checks the offline cache screens against download records written straight into DownloadDB, each
 * with an empty video file on disk. seed makes four finished records: a courseware in package p9,
 * one in package p1 under chapter 1, a standalone knowledge point k1 and one record for another
 * user. CacheActivity lists the current user's packages and knowledge points, CachedCourseActivity
 * shows a package's chapters and CachedNoChapterActivity a package's knowledge points. Taps open
 * the next screen or PlayActivity for local play, and a long press or the title button deletes
 * records and files after a confirmation dialog.
 */
package com.allenex.app.congye.view.setting.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.mainclient.core.util.FileUtil;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class CacheActivityTest extends ServerTest {

    private DownloadDB db;
    /**
     * Download root from FileUtil; every seeded record and file is placed under it.
     */
    private String path;

    @Before
    public void logIn() {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1000");
        prefs.setIsLogin(true);
        db = new DownloadDB(RuntimeEnvironment.getApplication());
        path = FileUtil.getDownloadPath(RuntimeEnvironment.getApplication());
    }

    /** A finished download with its video file on disk. */
    private File downloaded(String userId, String classId, String packageId, String knowledgeId, String cwId,
                            String courseBean, int isPackage, String sectionId, String sectionName, String knowledgeName)
            throws Exception {
        // State 4 with percent 100 marks each seeded record finished, and tests read state 0 as
        // deleted; the courseware bean is built as JSON with the given cwId and classId.
        db.add(userId, classId, packageId, knowledgeId, cwId, 4, 100, path,
                "{\"cwId\":\"" + cwId + "\",\"cwName\":\"课件 " + cwId + "\",\"chapterNo\":\"1\",\"classId\":\"" + classId + "\"}",
                courseBean, 1, isPackage, sectionName, knowledgeName, sectionId);
        // The directory is keyed by the class id, and the deletion tests look up the same path
        // with that key.
        File dir = DownloadDB.getCwDir(path, userId, classId, cwId);
        dir.mkdirs();
        File video = new File(dir, "video");
        // createNewFile returns false when the file already exists, so each seeded video must be
        // new.
        assertTrue(video.createNewFile());
        return video;
    }

    private void seed() throws Exception {
        downloaded("1000", "p9", "p9", null, "cw4", "{\"id\":\"p9\",\"name\":\"冲刺班\",\"knowledgeType\":2,\"endDate\":\"2099-12-31\"}",
                1, null, null, "冲刺班");
        // Only this record has a chapter id, which puts p1's courseware under chapter 1.
        downloaded("1000", "k5", "p1", "k5", "cw6", "{\"id\":\"p1\",\"name\":\"全程班\",\"knowledgeType\":1}",
                1, "1", "第一章", "知识点五");
        downloaded("1000", "k1", null, "k1", "cw1", "{\"knowledgeTagId\":\"k1\",\"type\":\"1\",\"endDate\":\"2099-12-31\"}",
                0, null, null, "金融市场的分类");
        // User 2000's record must survive every deletion made as user 1000 and never appear in
        // this user's lists.
        downloaded("2000", "k2", null, "k2", "cw3", null, 0, null, null, "金融市场的功能");
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setClass points any intent, including one captured from another activity, at the given
        // type before building it.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void longPressAndConfirm(AdapterView<?> list, int position) {
        // Calls the long-click listener directly with a null view, which reaches the same handler
        // as a press; the item id is taken from the adapter for that position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
        confirm();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the positive button run before the caller
        // asserts.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
    }

    /** The play screen that the intent opens lists the one downloaded courseware from the local files. */
    private static void assertPlaysItsOneLocalCourseware(Intent local) throws InterruptedException {
        // The extra reads false when absent, so true shows the caller asked for local play.
        assertTrue(local.getBooleanExtra("isPlayFromLoacl", false));
        Activity play = open(PlayActivity.class, local);
        ListView cws = play.findViewById(R.id.play_courselist_lv);
        await(() -> cws.getAdapter() != null);
        // Only the single downloaded courseware is listed, even when it belongs to a package.
        assertEquals(1, cws.getAdapter().getCount());
    }

    @Test
    public void thePersonalTabOpensThisUsersDownloads() throws Exception {
        seed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_persenal).performClick();
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.persenal_cache_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CacheActivity.class.getName(), intent.getComponent().getClassName());

        Activity cache = open(CacheActivity.class, intent);
        // User 1000 has two packages, p9 and p1, in cached_ls and one standalone knowledge point,
        // k1, in cached_ls_down; user 2000's k2 appears in neither.
        assertEquals(2, ((ListView) cache.findViewById(R.id.cached_ls)).getAdapter().getCount());
        ListView knowledges = cache.findViewById(R.id.cached_ls_down);
        assertEquals(1, knowledges.getAdapter().getCount());
        assertEquals("k1", ((com.allenex.mainclient.model.bean.course.KnowledgeTag) knowledges.getAdapter().getItem(0)).getKnowledgeTagId());
    }

    @Test
    public void nothingDownloadedShowsTheEmptyState() {
        Activity cache = open(CacheActivity.class, new Intent());
        assertTrue(cache.findViewById(R.id.local_notask).isShown());
        assertEquals("离线缓存（空）", ((TextView) cache.findViewById(R.id.top_title_text)).getText().toString());
    }

    @Test
    public void tapsOpenThePackageOrPlayFromTheLocalFiles() throws Exception {
        seed();
        Activity cache = open(CacheActivity.class, new Intent());
        ListView packages = cache.findViewById(R.id.cached_ls);
        // Position 1 is p1, which opens its chapter screen with the package id and the name from
        // its course bean as title.
        packages.performItemClick(null, 1, 1);
        Intent chapters = shadowOf(cache).getNextStartedActivity();
        assertEquals(CachedCourseActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("p1", chapters.getStringExtra("packageId"));
        assertEquals("全程班", chapters.getStringExtra("title"));

        // Position 0 is p9, which goes straight to local play with p9 as the course id.
        packages.performItemClick(null, 0, 0);
        Intent local = shadowOf(cache).getNextStartedActivity();
        assertEquals("p9", local.getStringExtra("courseId"));
        assertPlaysItsOneLocalCourseware(local);

        ((ListView) cache.findViewById(R.id.cached_ls_down)).performItemClick(null, 0, 0);
        Intent knowledge = shadowOf(cache).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), knowledge.getComponent().getClassName());
        assertEquals("k1", knowledge.getStringExtra("knowledgeId"));
        assertEquals("1", knowledge.getStringExtra("type"));
    }

    @Test
    public void aLongPressDeletesThePackageOrKnowledgePointWithItsFiles() throws Exception {
        seed();
        File k1 = new File(DownloadDB.getCwDir(path, "1000", "k1", "cw1"), "video");
        Activity cache = open(CacheActivity.class, new Intent());
        // Deleting the only knowledge point resets its state to 0, removes its video and hides the
        // knowledge section.
        longPressAndConfirm(cache.findViewById(R.id.cached_ls_down), 0);
        assertEquals(0, db.getState("1000", "k1", "cw1"));
        assertFalse(k1.exists());
        assertFalse(cache.findViewById(R.id.ll_knowledge).isShown());

        // Deleting p9 leaves one package listed while user 2000's record keeps state 4.
        longPressAndConfirm(cache.findViewById(R.id.cached_ls), 0);
        assertEquals(0, db.getState("1000", "p9", "cw4"));
        assertEquals(1, ((ListView) cache.findViewById(R.id.cached_ls)).getAdapter().getCount());
        assertEquals(4, db.getState("2000", "k2", "cw3"));
    }

    @Test
    public void aPackagesChaptersPlayAndDelete() throws Exception {
        seed();
        // Adds k6 to p1 under chapter 2, giving two groups: chapter 1 with k5 and chapter 2 with
        // k6.
        File video = downloaded("1000", "k6", "p1", "k6", "cw7", null, 1, "2", "第二章", "知识点六");
        Intent intent = new Intent().putExtra("packageId", "p1").putExtra("title", "全程班");
        Activity chapters = open(CachedCourseActivity.class, intent);
        ExpandableListView list = chapters.findViewById(R.id.cachedcourse_ls);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        list.expandGroup(1);
        // With both groups expanded and one child each, group 1's child sits at flat position 3:
        // group 0 at 0, its child at 1, group 1 at 2.
        int child = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        list.performItemClick(null, child, list.getAdapter().getItemId(child));
        Intent play = shadowOf(chapters).getNextStartedActivity();
        assertEquals("p1", play.getStringExtra("courseId"));
        assertEquals("k6", play.getStringExtra("knowledgeId"));
        assertTrue(play.getBooleanExtra("isPlayFromLoacl", false));

        // Deleting k6 removes its video and finishes the screen, while chapter 1's k5 record stays
        // at state 4.
        longPressAndConfirm(list, child);
        assertTrue(chapters.isFinishing());
        assertFalse(video.exists());
        assertEquals(4, db.getState("1000", "k5", "cw6"));

        chapters = open(CachedCourseActivity.class, intent);
        // The title's right button, once confirmed, deletes everything left in p1, taking k5 to
        // state 0.
        chapters.findViewById(R.id.top_title_right).performClick();
        confirm();
        assertEquals(0, db.getState("1000", "k5", "cw6"));
    }

    @Test
    public void aPackageWithoutChaptersListsPlaysAndDeletesItsKnowledgePoints() throws Exception {
        for (String k : new String[] {"k7", "k8"}) {
            // No chapter id on either record, so p7 has no chapters and lists k7 and k8 directly.
            downloaded("1000", k, "p7", k, "cw-" + k, null, 1, null, null, "知识点 " + k);
        }
        Intent intent = new Intent().putExtra("packageId", "p7").putExtra("title", "基础班");
        Activity activity = open(CachedNoChapterActivity.class, intent);
        ListView list = activity.findViewById(R.id.cachedcourse_ls);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals("p7", local.getStringExtra("courseId"));
        assertEquals("k7", local.getStringExtra("knowledgeId"));
        assertPlaysItsOneLocalCourseware(local);

        // Only k7 is deleted and the screen finishes; k8 keeps state 4 until the title button
        // clears the rest.
        longPressAndConfirm(list, 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, db.getState("1000", "k7", "cw-k7"));
        assertEquals(4, db.getState("1000", "k8", "cw-k8"));

        activity = open(CachedNoChapterActivity.class, intent);
        activity.findViewById(R.id.top_title_right).performClick();
        confirm();
        assertEquals(0, db.getState("1000", "k8", "cw-k8"));
    }
}
