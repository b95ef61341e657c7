/*
 * Tests ListOfChapterActivity against the stub server with subject 101 stored. open starts it for
 * a given exam type and waits until the loading image is hidden, which happens on success, empty
 * data or failure. child() finds the on-screen row for a group and child, and star() reads which
 * drawable resource a star image was made from. The tests cover one-group-open expansion, row
 * contents, the stored selection on a tap, refresh, and the empty and error views.
 */
package com.allenex.app.congye.view.list_of_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ListOfChapterActivityTest extends ServerTest {

    @Before
    public void chooseSubject() {
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSubjectId("101");
    }

    private static ListOfChapterActivity open(String examType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListOfChapterActivity.class)
                .putExtra("examType", examType).putExtra("examName", "章节练习");
        ListOfChapterActivity activity = Robolectric.buildActivity(ListOfChapterActivity.class, intent).setup().get();
        await(() -> !activity.findViewById(R.id.empty_layout_loading_img).isShown());
        return activity;
    }

    private static View child(ListOfChapterActivity activity, int group, int child) {
        // The flat position minus the first visible position gives the index among laid-out
        // children. getChildAt only holds visible rows, so a row scrolled off screen would come
        // back null.
        int flat = activity.listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return activity.listView.getChildAt(flat - activity.listView.getFirstVisiblePosition());
    }

    private static int star(View row, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // star colours are compared by resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chaptersAndTheirKnowledgePointsShowOneGroupOpenAtATime() throws Exception {
        ListOfChapterActivity activity = open(ListOfChapterActivity.TEST_OF_CHAPTER);
        assertEquals("章节练习", ((TextView) activity.findViewById(R.id.top_title_text)).getText().toString());
        // The cycle view is hidden for chapter practice and shown for type 55, as the refresh test
        // checks.
        assertFalse(activity.findViewById(R.id.use_cycle).isShown());
        assertEquals(2, activity.listView.getExpandableListAdapter().getGroupCount());

        // Expanding group 1 after group 0 must collapse group 0. The looper is idled because the
        // collapse and relayout may be posted.
        activity.listView.expandGroup(0);
        activity.listView.expandGroup(1);
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.listView.isGroupExpanded(0));
        // Child 1 of group 1 has no answers yet: it shows 0 out of 12 and no accuracy. Child 0
        // shows 80%, an error count and four red stars before a white fifth.
        View unwritten = child(activity, 1, 1);
        assertEquals("证券投资者", ((TextView) unwritten.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0/12", ((TextView) unwritten.findViewById(R.id.question_count_tv)).getText().toString());
        assertFalse(unwritten.findViewById(R.id.accuracy_tv).isShown());
        View written = child(activity, 1, 0);
        assertEquals("80%", ((TextView) written.findViewById(R.id.accuracy_tv)).getText().toString());
        assertTrue(written.findViewById(R.id.question_error_count_tv).isShown());
        assertEquals(R.drawable.star_red, star(written, R.id.img_star4));
        assertEquals(R.drawable.star_whilte, star(written, R.id.img_star5));
    }

    @Test
    public void aKnowledgePointStoresTheSelectionAndOpensTheExam() throws Exception {
        ListOfChapterActivity activity = open(ListOfChapterActivity.TEST_OF_CHAPTER);
        activity.listView.expandGroup(1);
        shadowOf(activity.getMainLooper()).idle();
        View row = child(activity, 1, 0);
        // The row's own view and its list position are passed, as a real tap would supply them.
        activity.listView.performItemClick(row, activity.listView.getPositionForView(row), 0);

        SharedPrefHelper prefs = SharedPrefHelper.getInstance(activity);
        // The tap stores tag 20000, examination 1003 and the section id and name of group 1 before
        // ExamActivity starts.
        assertEquals(20000, prefs.getExamTag());
        assertEquals("1003", prefs.getExaminationId());
        assertEquals("2", prefs.getSectionId());
        assertEquals("第二章 证券市场主体", prefs.getSectionName());
        assertEquals(ExamActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsAndAnotherTypeShowsTheCycle() throws Exception {
        ListOfChapterActivity activity = open("55");
        assertTrue(activity.findViewById(R.id.use_cycle).isShown());
        activity.onRefresh();
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        // Type 55 reloads into one chapter group and keeps the list visible.
        assertEquals(1, activity.listView.getExpandableListAdapter().getGroupCount());
        assertTrue(activity.listView.isShown());

        server.stop();
        activity.onRefresh();
        // Straight after onRefresh the indicator is still on. It goes off only when the failed
        // load ends, and then the error button is shown.
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertTrue(activity.findViewById(R.id.empty_layout_error_bt).isShown());
    }

    @Test
    public void noChaptersShowTheEmptyView() throws Exception {
        // Type 56 returns no chapters, so the empty image replaces the list.
        ListOfChapterActivity activity = open("56");
        assertTrue(activity.findViewById(R.id.empty_layout_empty_img).isShown());
    }

    @Test
    public void chapterPracticeErrorsEndInTheEmptyViewWithoutLooping() throws Exception {
        // For chapter practice a failed load ends on the empty image, not the error button. A
        // further showError call leaves that same view.
        server.stop();
        ListOfChapterActivity activity = open(ListOfChapterActivity.TEST_OF_CHAPTER);
        assertTrue(activity.findViewById(R.id.empty_layout_empty_img).isShown());
        activity.showError("数据加载错误");
        assertTrue(activity.findViewById(R.id.empty_layout_empty_img).isShown());
    }
}
