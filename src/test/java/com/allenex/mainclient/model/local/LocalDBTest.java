/*
 * Stores rows through two local database helpers on Robolectric's application context and reads
 * them back through their finders. One test follows a course knowledge-point count through insert,
 * update and both lookups. The other checks that day-test subjects match on exam, subject and user
 * together, and are listed per user newest first.
 */
package com.allenex.mainclient.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.allenex.mainclient.model.bean.course.CourseKnowLedgePointCount;
import com.allenex.mainclient.model.bean.daytest.DayExSelectedSubject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDBTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void courseKnowledgePointCountIsStoredUpdatedAndFound() {
        CourseKnowLedgePointCountDB db = new CourseKnowLedgePointCountDB(context);
        CourseKnowLedgePointCount count = new CourseKnowLedgePointCount();
        count.setCourseId("c7");
        count.setCount(3);
        db.insert(count);
        // insert writes the generated row ID back into the bean, and the update and find calls
        // below depend on it.
        assertTrue(count.getId() > 0);

        count.setCount(5);
        db.update(count);
        assertEquals(5, db.find(count.getId()).getCount());
        // find looks up by row ID and findById by course ID; both give null when nothing matches.
        assertEquals(5, db.findById("c7").getCount());
        assertNull(db.findById("c8"));
        assertNull(db.find(count.getId() + 1));
    }

    private static DayExSelectedSubject subject(String examId, String subjectId, String userId) {
        DayExSelectedSubject subject = new DayExSelectedSubject();
        subject.setExamId(examId);
        subject.setSubjectId(subjectId);
        subject.setUserId(userId);
        return subject;
    }

    @Test
    public void dayTestSubjectsAreFoundByExamSubjectAndUserNewestFirst() {
        DayTestSelectSubjectDB db = new DayTestSelectSubjectDB(context);
        db.insert(subject("1", "11", "u1"));
        db.insert(subject("1", "12", "u1"));
        db.insert(subject("1", "11", "u2"));

        assertEquals("u2", db.getSelectedSubject(subject("1", "11", "u2")).getUserId());
        assertNull(db.getSelectedSubject(subject("2", "11", "u1")));
        List<DayExSelectedSubject> all = db.findAllSelectSubject("u1");
        assertEquals(2, all.size());
        // Subject 12 was inserted after 11, so newest first puts it at index 0; the u2 row stays
        // out of u1's list.
        assertEquals("12", all.get(0).getSubjectId());
        assertEquals("11", all.get(1).getSubjectId());

        db.deleteAll();
        assertTrue(db.findAllSelectSubject("u1").isEmpty());
    }
}
