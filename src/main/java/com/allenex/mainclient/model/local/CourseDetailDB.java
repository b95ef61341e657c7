/*
 * Stores and reads CourseDetail rows through the shared DBExecutor. getCourseCount looks up a
 * saved courseware count. save inserts a new row, or overwrites the existing one for the same
 * user, subject and knowledge id.
 */
package com.allenex.mainclient.model.local;

import android.content.Context;

import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

/**
 * 播放页保存的课程信息
 */
public class CourseDetailDB {

    DBExecutor dbExecutor = null;
    /**
     * Overwritten at the start of each method; it only carries the query from the point it is
     * built to the point it runs.
     */
    Sql sql = null;

    public CourseDetailDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    /**
     * 课程的课件数，没有保存过这门课程时为 -1
     */
    public int getCourseCount(String subjectId, String courseId) {
        // Matches on subject and knowledge id only, with no userId condition, whereas save also
        // keys on the user.
        sql = SqlFactory.find(CourseDetail.class).where("subjectId=? and knowledgeId=?", subjectId, courseId);
        CourseDetail detail = (CourseDetail) dbExecutor.executeQueryGetFirstEntry(sql);
        // -1 marks a course that was never saved, so a saved course with zero courseware returns 0
        // and can still be told apart.
        return detail == null ? -1 : detail.getCwCount();
    }

    /**
     * 保存课程信息：同一用户、科目和课程只留一条
     */
    public void save(CourseDetail detail) {
        sql = SqlFactory.find(CourseDetail.class).where("userId=? and subjectId=? and knowledgeId=?",
                detail.getUserId(), detail.getSubjectId(), detail.getKnowledgeId());
        CourseDetail old = (CourseDetail) dbExecutor.executeQueryGetFirstEntry(sql);
        if (old == null) {
            dbExecutor.insert(detail);
        } else {
            // Copying the old row's id makes updateById overwrite that row instead of adding a
            // second row for the same key.
            detail.setDbId(old.getDbId());
            dbExecutor.updateById(detail);
        }
    }
}
