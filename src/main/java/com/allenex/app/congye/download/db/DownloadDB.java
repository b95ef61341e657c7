/*
 * Reads and writes course ware download records through DBExecutor, keyed by user, class and
 * course ware id. It also builds the offline cache views from them: standalone knowledge points,
 * packages, a package's chapters, and a package's knowledge points. The single-field updates load
 * the record, change one field and save it by id, and do nothing when no record exists. Deletes
 * empty each record's folder and then remove the record.
 */
package com.allenex.app.congye.download.db;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.view.setting.domain.CachedGourpBean;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.common.Constants;
import com.yunqing.core.db.DBExecutor;
import com.yunqing.core.db.sql.Sql;
import com.yunqing.core.db.sql.SqlFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 课件下载记录：每个用户、课程（classId）和课件一条
 */
public class DownloadDB {

    DBExecutor dbExecutor = null;
    /**
     * Holds whichever query was built last; each method builds a new one before running it.
     */
    Sql sql = null;

    public DownloadDB(Context context) {
        dbExecutor = DBExecutor.getInstance(context);
    }

    public DownloadRecord find(String userId, String classId, String cwId) {
        sql = SqlFactory.find(DownloadRecord.class).where("userId=? and classId=? and cwId=?", userId, classId, cwId);
        // Callers treat a null result as no record.
        return (DownloadRecord) dbExecutor.executeQueryGetFirstEntry(sql);
    }

    public boolean CheckIsDownloaded(String userId, String classId, String cwId) {
        // True only when a record exists and its state is the downloaded one; a missing record
        // reads as 0.
        return getState(userId, classId, cwId) == Constants.STATE_DownLoaded;
    }

    /**
     * 新加一条下载记录，替换同一课件已有的记录
     */
    public void add(String userId, String classId, String packageId, String knowledgeId, String cwId, int state,
                    int percent, String path, String cwBean, String courseBean, int flag, int isPackage,
                    String sectionName, String knowledgeName, String sectionId) {
        // Reuses an existing row for the same user, class and course ware so the key stays unique;
        // every field is then overwritten.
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
        // A new record still has id 0, which selects insert. A loaded record has its stored id and
        // is updated in place.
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
        // With no row nothing is written, so the state can only change after add has created the
        // row.
        if (record != null) {
            record.setState(state);
            dbExecutor.updateById(record);
        }
    }

    public void updatePercent(String userId, String classId, String cwId, int percent) {
        DownloadRecord record = find(userId, classId, cwId);
        // As in updateState: no row, no write.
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
        // Example: path base, user u1, class c2 and course ware w3 give base/u1/c2/w3.
        return new File(path, userId + File.separator + classId + File.separator + cwId);
    }

    @SuppressWarnings("unchecked")
    private List<DownloadRecord> records(String where, Object... args) {
        sql = SqlFactory.find(DownloadRecord.class).where(where, args);
        return dbExecutor.executeQuery(sql);
    }

    /**
     * 离线缓存：该用户单独下载的知识点（不属于套餐），每个知识点一条
     */
    public List<KnowledgeTag> findKnowledgeCourses(String userId) {
        // Rows with isPackage 0 keep a knowledge point JSON in courseBean, which knowledges
        // parses.
        return knowledges(records("userId=? and isPackage=0", userId));
    }

    /**
     * 离线缓存：该用户下载过的套餐，每个套餐一条
     */
    public List<CoursePlay> findPackageCourses(String userId) {
        Map<String, CoursePlay> packages = new LinkedHashMap<>();
        // Each row is one course ware, so several rows share a package id. The LinkedHashMap keeps
        // one entry per package in first-seen order.
        for (DownloadRecord record : records("userId=? and isPackage=1", userId)) {
            if (!packages.containsKey(record.getPackageId())) {
                // The first row of each package supplies the course JSON. Without one, an empty
                // course is used and only its id and name are filled.
                CoursePlay course = record.getCourseBean() == null ? new CoursePlay()
                        : JSON.parseObject(record.getCourseBean(), CoursePlay.class);
                // The id is always the package id, which deleteCourse later uses to find the rows.
                course.setId(record.getPackageId());
                if (course.getName() == null) {
                    // Falls back to the row's knowledge name when the stored course has no name.
                    course.setName(record.getKnowledgeName());
                }
                packages.put(record.getPackageId(), course);
            }
        }
        return new ArrayList<>(packages.values());
    }

    /**
     * 离线缓存：套餐里下载过的章，每章带它的知识点
     */
    public List<CachedGourpBean> findPackageChapters(String userId, String packageId) {
        Map<String, List<DownloadRecord>> sections = new LinkedHashMap<>();
        // Groups rows by section id in first-seen order. Each list gets at least one row, so
        // get(0) below always has a row.
        for (DownloadRecord record : records("userId=? and packageId=?", userId, packageId)) {
            if (!sections.containsKey(record.getSectionId())) {
                sections.put(record.getSectionId(), new ArrayList<DownloadRecord>());
            }
            sections.get(record.getSectionId()).add(record);
        }
        List<CachedGourpBean> groups = new ArrayList<>();
        for (List<DownloadRecord> section : sections.values()) {
            CachedGourpBean group = new CachedGourpBean();
            // The chapter id and name come from the first row of the section.
            group.setSectionId(section.get(0).getSectionId());
            group.setSectionName(section.get(0).getSectionName());
            group.setChilds(knowledges(section));
            groups.add(group);
        }
        return groups;
    }

    /**
     * 离线缓存：套餐里下载过的知识点
     */
    public List<KnowledgeTag> findKnowledges(String userId, String packageId) {
        return knowledges(records("userId=? and packageId=?", userId, packageId));
    }

    /**
     * Dedupes by knowledge id in first-seen order: rows for ids A, B, A give two tags, A then B.
     */
    private static List<KnowledgeTag> knowledges(List<DownloadRecord> records) {
        Map<String, KnowledgeTag> tags = new LinkedHashMap<>();
        for (DownloadRecord record : records) {
            if (!tags.containsKey(record.getKnowledgeId())) {
                // Package rows hold course JSON rather than a knowledge point, so they start from
                // an empty tag; standalone rows parse their stored tag.
                KnowledgeTag tag = record.getIsPackage() == 1 || record.getCourseBean() == null ? new KnowledgeTag()
                        : JSON.parseObject(record.getCourseBean(), KnowledgeTag.class);
                // The id and name are always taken from the row, overriding any parsed values.
                tag.setKnowledgeTagId(record.getKnowledgeId());
                tag.setKnowledgeTag(record.getKnowledgeName());
                tags.put(record.getKnowledgeId(), tag);
            }
        }
        return new ArrayList<>(tags.values());
    }

    /**
     * 删除该用户一个套餐的下载记录和文件
     */
    public void deleteCourse(String userId, CoursePlay course) {
        // course.getId() is the package id set by findPackageCourses.
        delete(records("userId=? and packageId=?", userId, course.getId()));
    }

    /**
     * 删除该用户一个知识点的下载记录和文件
     */
    public void deleteKnowledgeTag(String userId, KnowledgeTag tag) {
        delete(records("userId=? and knowledgeId=?", userId, tag.getKnowledgeTagId()));
    }

    /**
     * Deletes by each tag's knowledge id in turn.
     */
    public void deleteCourseWares(String userId, List<KnowledgeTag> tags) {
        for (KnowledgeTag tag : tags) {
            deleteKnowledgeTag(userId, tag);
        }
    }

    private void delete(List<DownloadRecord> records) {
        for (DownloadRecord record : records) {
            File dir = getCwDir(record.getPath(), record.getUserId(), record.getClassId(), record.getCwId());
            // listFiles returns null when the folder is missing, and the loop condition covers
            // that case.
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
            dir.delete();
            // The record is removed whatever the file deletes returned.
            dbExecutor.deleteById(record);
        }
    }
}
