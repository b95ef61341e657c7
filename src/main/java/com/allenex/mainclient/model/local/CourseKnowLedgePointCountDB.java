/*
 * Wraps the shared DBExecutor to store and look up CourseKnowLedgePointCount rows. The constructor
 * obtains the executor from the context. Lookups come in two kinds: one by the primary id, and one
 * by a SQL query on the courseId column.
 */
package com.allenex.mainclient.model.local;

import android.content.Context;

import com.allenex.mainclient.model.bean.course.CourseKnowLedgePointCount;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

public class CourseKnowLedgePointCountDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;
    Context mContext;

    public CourseKnowLedgePointCountDB(Context context)
    {
        mContext = context;
        dbExecutor = DBExecutor.getInstance(mContext);
    }


    public void insert(CourseKnowLedgePointCount courseKnowLedgePointCount)
    {
        dbExecutor.insert(courseKnowLedgePointCount);
    }

    public void update(CourseKnowLedgePointCount courseKnowLedgePointCount)
    {
        dbExecutor.updateById(courseKnowLedgePointCount);
    }

    public CourseKnowLedgePointCount find(int id)
    {
        CourseKnowLedgePointCount courseKnowLedgePointCount = dbExecutor.findById(CourseKnowLedgePointCount.class, id);
        return courseKnowLedgePointCount;
    }

    public CourseKnowLedgePointCount findById(String courseId)
    {
        // The query is built into the sql field on each call. If several rows share a courseId,
        // only the first row the query returns is used.
        sql = SqlFactory.find(CourseKnowLedgePointCount.class).where("courseId=?", courseId);
        return (CourseKnowLedgePointCount) dbExecutor.executeQueryGetFirstEntry(sql);
    }

}
