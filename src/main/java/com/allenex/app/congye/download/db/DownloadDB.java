package com.allenex.app.congye.download.db;

import android.content.Context;

import com.allenex.mainclient.model.common.Constants;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.io.File;
import java.util.List;

/**
 * 课件下载记录：每个用户、课程（classId）和课件一条
 */
public class DownloadDB {

    DBExecutor dbExecutor = null;
    Sql sql = null;

    public DownloadDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    public DownloadRecord find(String userId, String classId, String cwId) {
        sql = SqlFactory.find(DownloadRecord.class).where("userId=? and classId=? and cwId=?", userId, classId, cwId);
        return (DownloadRecord) dbExecutor.executeQueryGetFirstEntry(sql);
    }

    public boolean CheckIsDownloaded(String userId, String classId, String cwId) {
        return getState(userId, classId, cwId) == Constants.STATE_DownLoaded;
    }

    /**
     * 新加一条下载记录，替换同一课件已有的记录
     */
    public void add(String userId, String classId, String packageId, String knowledgeId, String cwId, int state,
                    int percent, String path, String cwBean, String courseBean, int flag, int isPackage,
                    String sectionName, String knowledgeName, String sectionId) {
        DownloadRecord record = find(userId, classId, cwId);
        if (record == null) {
            record = new DownloadRecord();
        }
        record.setUserId(userId);
        record.setClassId(classId);
        record.setPackageId(packageId);
        record.setKnowledgeId(knowledgeId);
        record.setCwId(cwId);
        record.setState(state);
        record.setPercent(percent);
        record.setPath(path);
        record.setCwBean(cwBean);
        record.setCourseBean(courseBean);
        record.setFlag(flag);
        record.setIsPackage(isPackage);
        record.setSectionName(sectionName);
        record.setKnowledgeName(knowledgeName);
        record.setSectionId(sectionId);
        if (record.getId() == 0) {
            dbExecutor.insert(record);
        } else {
            dbExecutor.updateById(record);
        }
    }

    /**
     * 下载状态，没有记录时为 0
     */
    public int getState(String userId, String classId, String cwId) {
        DownloadRecord record = find(userId, classId, cwId);
        return record == null ? 0 : record.getState();
    }

    public int getPercent(String userId, String classId, String cwId) {
        DownloadRecord record = find(userId, classId, cwId);
        return record == null ? 0 : record.getPercent();
    }

    public void updateState(String userId, String classId, String cwId, int state) {
        DownloadRecord record = find(userId, classId, cwId);
        if (record != null) {
            record.setState(state);
            dbExecutor.updateById(record);
        }
    }

    public void updatePercent(String userId, String classId, String cwId, int percent) {
        DownloadRecord record = find(userId, classId, cwId);
        if (record != null) {
            record.setPercent(percent);
            dbExecutor.updateById(record);
        }
    }

    /**
     * 该用户在一门课程（classId）里下载完成的课件
     */
    @SuppressWarnings("unchecked")
    public List<DownloadRecord> findDownloaded(String userId, String classId) {
        sql = SqlFactory.find(DownloadRecord.class).where("userId=? and classId=? and state=?",
                userId, classId, Constants.STATE_DownLoaded);
        return dbExecutor.executeQuery(sql);
    }

    /**
     * 课件的下载目录：下载目录下的 用户/课程/课件
     */
    public static File getCwDir(String path, String userId, String classId, String cwId) {
        return new File(path, userId + File.separator + classId + File.separator + cwId);
    }
}
