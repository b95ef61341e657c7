/*
 * Queries AnswerLog rows through the shared DBExecutor; both methods run the same filtered query
 * ordered by time, and one returns only the first row.
 */
package com.allenex.app.congye.view.exam.db;

import android.content.Context;

import com.allenex.app.congye.view.exam.bean.AnswerLog;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.util.List;

/**
 * 做题记录；examId 为空时不按考试筛选
 */
public class AnswerLogDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;

    public AnswerLogDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    /**
     * 该用户该科目最近的一条做题记录，没有时为 null
     */
    public AnswerLog findLastAnswerLog(String userId, String examId, String subjectId) {
        List<AnswerLog> logs = findAll(userId, examId, subjectId);
        // Relies on findAll putting the newest row first; an empty result gives null.
        return logs.isEmpty() ? null : logs.get(0);
    }

    /**
     * 该用户该科目的做题记录，最近的在前
     */
    @SuppressWarnings("unchecked")
    public List<AnswerLog> findAll(String userId, String examId, String subjectId) {
        // examId is bound twice: when it is the empty string, ?='' is true and the exam filter
        // drops out, so "" returns rows for every exam while "e1" returns only rows whose examId
        // is e1.
        sql = SqlFactory.find(AnswerLog.class).where("userId=? and subjectId=? and (?='' or examId=?)",
                userId, subjectId, examId, examId).orderBy("updateTime", false);
        return dbExecutor.executeQuery(sql);
    }
}
