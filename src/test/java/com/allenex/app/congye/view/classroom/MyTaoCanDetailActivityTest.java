/*
 * Robolectric tests of MyTaoCanDetailActivity's course list. They seed subject and user ids in
 * preferences and put CwStudyLog and CourseDetail rows in the local database. They then start the
 * activity with an Intent carrying courseId, a JSON courseBean and sometimes endDate, and read
 * rows from its ExpandableListView. The first test checks each child's count label as the stored
 * subject and user change, checks that the row image is cleared on recycling, and checks that a
 * child click starts PlayActivity with the course's extras. The second plays a courseware in
 * PlayActivity and checks that resuming the detail screen shows the row's new count.
 */
package com.allenex.app.congye.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.domain.CwStudyLog;
import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.yunqing.core.db.DBExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MyTaoCanDetailActivityTest extends ServerTest {

    /**
     * Passing null as convertView builds a new child view of group 0 on every call. The label
     * therefore reflects preferences at the moment of the call, which is how the assertions after
     * setSubjectId and setUserId see new text without reloading the list.
     */
    private static String count(ExpandableListView list, int child) {
        View row = list.getExpandableListAdapter().getChildView(0, child, false, null, list);
        return ((TextView) row.findViewById(R.id.courseplay_count)).getText().toString();
    }

    @Test
    public void theCourseGroupsShowTheirStudyCountsAndACourseOpensPlay() throws Exception {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSubjectId("101");
        prefs.setUserId("1000");
        DBExecutor db = DBExecutor.getInstance(RuntimeEnvironment.getApplication());
        // Two study logs for user 1000 on course c1 (cw1 and cw2) and one CourseDetail with
        // cwCount 5 under subject 101 are the data behind the expected "已学习2/5" label on child 0.
        for (String cw : new String[] {"cw1", "cw2"}) {
            CwStudyLog log = new CwStudyLog();
            log.setUserId("1000");
            log.setCourseId("c1");
            log.setCwid(cw);
            db.insert(log);
        }
        CourseDetail detail = new CourseDetail();
        detail.setSubjectId("101");
        detail.setKnowledgeId("c1");
        detail.setCwCount(5);
        db.insert(detail);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTaoCanDetailActivity.class)
                .putExtra("courseId", "p1").putExtra("courseBean", "{\"id\":\"p1\",\"name\":\"全程班\"}")
                .putExtra("endDate", "2099-12-31");
        MyTaoCanDetailActivity activity = Robolectric.buildActivity(MyTaoCanDetailActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.courseplay_exlv);
        // The adapter is set only after the stub server answers, so its presence is the signal
        // that the list has loaded.
        await(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("已学习2/5", count(list, 0));
        // The second child is expected to show a fixed message rather than a count.
        assertEquals("请使用PC端学习", count(list, 1));
        // Only the subject id changes here. The label of the same child is expected to change
        // without any reload, and then to change again when only the user id changes.
        prefs.setSubjectId("102");
        assertEquals("学习中", count(list, 0));
        prefs.setUserId("2000");
        assertEquals("未学习", count(list, 0));
        // Row 0's view is fed back as convertView for child 1 after a picture is put on it. The
        // picture must then be cleared, so a recycled row never keeps the previous course's image.
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        ImageView picture = row.findViewById(R.id.courseplay_img);
        picture.setImageResource(R.drawable.course_play);
        list.getExpandableListAdapter().getChildView(0, 1, false, row, list);
        assertNull(picture.getDrawable());

        // Flat position 1 is the first entry after group 0's header, here the child for course c1.
        // The started Intent must carry that course id and the endDate passed in at startup.
        list.performItemClick(null, 1, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("c1", play.getStringExtra("courseId"));
        assertEquals("2099-12-31", play.getStringExtra("endDate"));
    }

    @Test
    public void backFromPlayingACourseItsRowShowsTheNewCount() throws Exception {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSubjectId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTaoCanDetailActivity.class)
                .putExtra("courseId", "p1").putExtra("courseBean", "{\"id\":\"p1\",\"name\":\"全程班\"}");
        ActivityController<MyTaoCanDetailActivity> detail = Robolectric.buildActivity(MyTaoCanDetailActivity.class, intent).setup();
        ExpandableListView list = detail.get().findViewById(R.id.courseplay_exlv);
        // At least two laid-out children are needed so that index 1, the first row under the group
        // header, exists.
        await(() -> list.getChildCount() > 1);
        assertEquals("未学习", ((TextView) list.getChildAt(1).findViewById(R.id.courseplay_count)).getText().toString());

        list.performItemClick(null, 1, 0);
        // Pausing before play lets the resume at the end run the detail screen's onResume path,
        // which is where the new count is expected to appear.
        detail.pause();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        // The test waits until PlayActivity reports cw4 as playing before it returns to the detail
        // screen.
        await(() -> play.getPlayingCWId().equals("cw4"));
        detail.resume();
        // Work posted to the main looper during onResume has to run before the row's label is
        // read.
        shadowOf(detail.get().getMainLooper()).idle();
        assertEquals("已学习1/2", ((TextView) list.getChildAt(1).findViewById(R.id.courseplay_count)).getText().toString());
    }
}
