/*
 * Stores the subjects picked for the day test as DayExSelectedSubject rows through the shared
 * DBExecutor. Rows are matched by exam, subject and user together, or listed per user ordered by
 * dbid. Clearing removes every row.
 */
package com.allenex.mainclient.model.local;

import android.content.Context;

import com.allenex.mainclient.model.bean.daytest.DayExSelectedSubject;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.util.List;

public class DayTestSelectSubjectDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;
    Context mContext;

    public DayTestSelectSubjectDB(Context context) {
        mContext = context;
        dbExecutor = DBExecutor.getInstance(mContext);
    }

    public void insert(DayExSelectedSubject subject)
    {
        dbExecutor.insert(subject);
    }

    public DayExSelectedSubject getSelectedSubject(DayExSelectedSubject subject)
    {

        // All three ids come from the probe object, so it must have examId, subjectId and userId
        // filled in. Only the first matching row is returned.
        sql  = SqlFactory.find(DayExSelectedSubject.class).where("examId=? and subjectId=? and userId=?",
                subject.getExamId(),subject.getSubjectId(),subject.getUserId());
        return (DayExSelectedSubject) dbExecutor.executeQueryGetFirstEntry(sql);
    }

    public List<DayExSelectedSubject> findAllSelectSubject(String userId)
    {
        // Filters by userId only. The result holds the selections across all exams for that user.
        sql = SqlFactory.find(DayExSelectedSubject.class).where("userId=?",userId).orderBy("dbid", false);
        return dbExecutor.executeQuery(sql);
    }

    public void deleteAll()
    {
        // Unlike the queries above, this is not filtered by user, so it removes the selections of
        // every user id.
        dbExecutor.deleteAll(DayExSelectedSubject.class);
    }

}
