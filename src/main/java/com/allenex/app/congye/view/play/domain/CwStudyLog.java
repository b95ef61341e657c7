/*
 * Holds one course-ware listening record, stored as a row of table t_cw_study_log through the
 * annotated entity mapping. CwStudyLogDB reads these rows by user and subject, or by user and
 * course. It inserts or updates one row per user, course and course-ware. The class has no logic
 * beyond getters and setters.
 */
package com.allenex.app.congye.view.play.domain;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 听课记录：一个课件听到的位置（endTime）与总长（totalTime），毫秒；lastUpdateTime 为毫秒数；stars 为 -1 时没有星级
 */
@Table(name = "t_cw_study_log")
public class CwStudyLog {
    /**
     * Primary key. CwStudyLogDB.save copies the key of an existing matching row into this field
     * before updateById, so hearing the same course-ware again overwrites that row instead of
     * adding a new one.
     */
    @Id
    private int id;
    /**
     * userId plus subjectId is the filter for listenRecords; userId plus courseId is the filter
     * for query.
     */
    private String userId;
    private String subjectId;
    /**
     * Together with userId and courseId, identifies the single row that save keeps for one
     * course-ware.
     */
    private String cwid;
    private String cwName;
    private String courseId;
    private int isPackage;
    private String packageId;
    private int isTaocanCapter;
    private String knowledgeId;
    private String jiekouType;
    /**
     * Read and written as a plain int; the class itself does not check the value.
     */
    private int stars;
    private String overdueTime;
    /**
     * Kept as long so millisecond positions in long recordings are stored without truncation.
     */
    private long endTime;
    private long totalTime;
    /**
     * Held as a String although it carries a millisecond count; listenRecords sorts rows on this
     * column.
     */
    private String lastUpdateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCwid() {
        return cwid;
    }

    public void setCwid(String cwid) {
        this.cwid = cwid;
    }

    public String getCwName() {
        return cwName;
    }

    public void setCwName(String cwName) {
        this.cwName = cwName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getIsTaocanCapter() {
        return isTaocanCapter;
    }

    public void setIsTaocanCapter(int isTaocanCapter) {
        this.isTaocanCapter = isTaocanCapter;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getJiekouType() {
        return jiekouType;
    }

    public void setJiekouType(String jiekouType) {
        this.jiekouType = jiekouType;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
