/*
 * Row of the t_download table, mapped by the DB library's annotations; there is one row per user,
 * class and course ware. It holds the download state and percent, the base path for getCwDir, and
 * the package, knowledge point and section fields that the offline cache groups by.
 */
package com.allenex.app.congye.download.db;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 一条课件下载记录；state 取 Constants 的下载状态，percent 为进度，path 为下载目录
 */
@Table(name = "t_download")
public class DownloadRecord {
    /**
     * Has no setter in this class. DownloadDB.add treats 0 as not yet stored and inserts.
     */
    @Id
    private int id;
    private String userId;
    private String classId;
    private String packageId;
    private String knowledgeId;
    private String cwId;
    private int state;
    /**
     * DownloadExcutor writes 0–90 while the video loads and 90–100 for the lecture.
     */
    private int percent;
    /**
     * Base directory, not the course ware folder; DownloadDB joins it with the ids to find the
     * files.
     */
    private String path;
    private String cwBean;
    /**
     * JSON text: a package course for package rows and a knowledge point for standalone rows,
     * matching how DownloadDB parses it.
     */
    private String courseBean;
    private int flag;
    /**
     * 1 for rows in a package, 0 for standalone knowledge points; the offline cache queries filter
     * on exactly these values.
     */
    private int isPackage;
    private String sectionName;
    /**
     * Used as the knowledge point name and, when the stored course has none, as the package name.
     */
    private String knowledgeName;
    /**
     * The key the package chapter view groups rows by.
     */
    private String sectionId;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCwBean() {
        return cwBean;
    }

    public void setCwBean(String cwBean) {
        this.cwBean = cwBean;
    }

    public String getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(String courseBean) {
        this.courseBean = courseBean;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
