/*
 * Reads a user's saved items from t_my_collection through the shared DBExecutor.
 */
package com.allenex.mainclient.model.local;

import android.content.Context;

import com.allenex.mainclient.model.bean.user.MyCollection;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;

    public MyCollectionDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    /**
     * The executor's result goes back as List<MyCollection> without a checked cast; this
     * annotation silences the compiler warning for that.
     */
    @SuppressWarnings("unchecked")
    public List<MyCollection> findOneTypeCollection(String userId, String type, String subjectId) {
        // All three conditions must match together. For example, userId "u1", type "1" and
        // subjectId "s2" return only u1's rows of type "1" in s2.
        sql = SqlFactory.find(MyCollection.class).where("userId=? and type=? and subjectId=?", userId, type, subjectId);
        return dbExecutor.executeQuery(sql);
    }
}
