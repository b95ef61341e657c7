/*
 * Counts stored wrong questions for a user and subject through the shared DBExecutor.
 */
package com.allenex.app.congye.view.exam.db;

import android.content.Context;

import com.allenex.app.congye.view.exam.bean.FaltQuestion;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

/**
 * 错题本；examId 为空时不按考试筛选
 */
public class FaltQuestionDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;

    public FaltQuestionDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    public int findAllCount(String userId, String examId, String subjectId) {
        // As in AnswerLogDB, an empty examId makes the first comparison true and matches every
        // exam.
        sql = SqlFactory.find(FaltQuestion.class).where("userId=? and subjectId=? and (?='' or examId=?)",
                userId, subjectId, examId, examId);
        // The count is taken by loading every matching row and using the list size.
        return dbExecutor.executeQuery(sql).size();
    }
}
