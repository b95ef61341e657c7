/*
 * Reads and writes listening records through the DBExecutor singleton for the given context. Both
 * list methods filter by user, and listenRecords also sorts the results. save looks up an existing
 * row for the same user, course and course-ware first, then inserts or updates, so the table keeps
 * one row per such triple.
 */
package com.allenex.app.congye.view.play.domain;

import android.content.Context;

import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.util.List;

/**
 * 听课记录
 */
public class CwStudyLogDB {

    DBExecutor dbExecutor = null;
    /**
     * Scratch holder for the query being run; each method overwrites it before executing, so no
     * state carries over between calls.
     */
    Sql sql = null;

    public CwStudyLogDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    /**
     * 该用户该科目的听课记录，最近听的在前
     */
    @SuppressWarnings("unchecked")
    public List<CwStudyLog> listenRecords(String userId, String subjectId) {
        // The false argument gives the newest-first order the method's comment promises.
        sql = SqlFactory.find(CwStudyLog.class).where("userId=? and subjectId=?", userId, subjectId)
                .orderBy("lastUpdateTime", false);
        return dbExecutor.executeQuery(sql);
    }

    /**
     * 该用户在一门课程里听过的课件
     */
    @SuppressWarnings("unchecked")
    public List<CwStudyLog> query(String userId, String courseId) {
        sql = SqlFactory.find(CwStudyLog.class).where("userId=? and courseId=?", userId, courseId);
        return dbExecutor.executeQuery(sql);
    }

    /**
     * 记下一次听课：同一用户、课程和课件只留一条，再听时更新
     */
    public void save(CwStudyLog log) {
        sql = SqlFactory.find(CwStudyLog.class).where("userId=? and courseId=? and cwid=?",
                log.getUserId(), log.getCourseId(), log.getCwid());
        // A null result means no row exists yet for this user, course and course-ware, which
        // selects the insert branch.
        CwStudyLog old = (CwStudyLog) dbExecutor.executeQueryGetFirstEntry(sql);
        if (old == null) {
            dbExecutor.insert(log);
        } else {
            // Copying the old key is what makes updateById overwrite that row. Without it, the
            // update would target the new log's own id.
            log.setId(old.getId());
            dbExecutor.updateById(log);
        }
    }
}
