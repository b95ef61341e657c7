/*
 * Tests RecordActivity, which shows exercise records (AnswerLog) by default and listen records
 * (CwStudyLog) once its top title toggle is unchecked. Each test first stores subject 101 and
 * inserts rows straight into the local database. The tests check filtering by user and subject,
 * the empty message, and the extras a listen record passes to PlayActivity.
 */
package com.allenex.app.congye.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.exam.bean.AnswerLog;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.domain.CwStudyLog;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.yunqing.core.db.DBExecutor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RecordActivityTest extends ServerTest {

    @Before
    public void chooseSubject() {
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSubjectId("101");
    }

    private static void insert(Object bean) {
        DBExecutor.getInstance(RuntimeEnvironment.getApplication()).insert(bean);
    }

    /**
     * Unchecking topTitleText switches the list to listen records. Idling the main looper lets the
     * reload run before the controller is returned.
     */
    private static ActivityController<RecordActivity> listenRecords() {
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        controller.get().topTitleText.setChecked(false);
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    @Test
    public void exerciseRecordsOfTheUserAndSubjectThenNoListenRecords() {
        // Two logs belong to user 0 and one to user 7, all under subject 101. Only the two rows of
        // user 0 are expected in the list.
        for (String user : new String[] {"0", "0", "7"}) {
            AnswerLog log = new AnswerLog();
            log.setUserId(user);
            log.setExamId("");
            log.setSubjectId("101");
            log.setExaminationTitle("阶段测试 1");
            log.setUpdateTime("1000");
            insert(log);
        }
        RecordActivity activity = Robolectric.setupActivity(RecordActivity.class);
        assertEquals(2, ((ListView) activity.findViewById(R.id.record_listview)).getAdapter().getCount());

        activity = listenRecords().get();
        // No CwStudyLog was inserted, so the listen view must show its empty layout and message.
        assertTrue(activity.findViewById(R.id.local_notask).isShown());
        assertEquals("暂无听课记录", ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void aListenRecordReopensItsCoursewareInPlay() {
        // Each field set here lands in an expected extra: packageId becomes courseId, jiekouType
        // becomes type, knowledgeId stays knowledgeId, stars 3 becomes startNum, overdueTime
        // becomes endDate and cwid becomes playCwId.
        CwStudyLog log = new CwStudyLog();
        log.setUserId("0");
        log.setSubjectId("101");
        log.setCwid("cw1");
        log.setCwName("第一讲");
        log.setIsPackage(1);
        log.setPackageId("9");
        log.setIsTaocanCapter(1);
        log.setKnowledgeId("77");
        log.setJiekouType("2");
        log.setStars(3);
        log.setOverdueTime("2027-06-30");
        log.setEndTime(65_000);
        log.setTotalTime(3_600_000);
        log.setLastUpdateTime("1000");
        insert(log);
        ActivityController<RecordActivity> controller = listenRecords();
        RecordActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.record_listview);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("9", play.getStringExtra("courseId"));
        assertEquals("2", play.getStringExtra("type"));
        assertEquals("77", play.getStringExtra("knowledgeId"));
        assertEquals(3, play.getIntExtra("startNum", -1));
        assertEquals("2027-06-30", play.getStringExtra("endDate"));
        assertEquals("cw1", play.getStringExtra("playCwId"));

        // The single log is under 101. After switching to 102 and resuming, the list must be empty
        // and the empty layout shown.
        SharedPrefHelper.getInstance(activity).setSubjectId("102");
        controller.pause().resume();
        assertTrue(activity.findViewById(R.id.local_notask).isShown());
        assertEquals(0, list.getChildCount());
    }
}
