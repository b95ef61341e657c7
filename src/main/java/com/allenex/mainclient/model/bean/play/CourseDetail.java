/*
 * Mutable record of the current playback page for a course section, mapped to a database table
 * through the Table and Id annotations. It keeps user, subject, class, package, section and
 * knowledge identifiers, the last course-ware position listened to, exam details and the section's
 * chapter list. The accessors only store and return values. Nothing ties the count field to the
 * list or validates identifiers.
 */
package com.allenex.mainclient.model.bean.play;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

import java.util.List;

/**
 * 存放当前播放页，面和数据库相关内容
 */
@Table(name = "t_play_courseDetail")
public class CourseDetail {
    /**
     * This is the only field with a non-null default: a new object carries the string "0" until
     * setSectionFlag replaces it.
     */
    private String sectionFlag = "0";
    /**
     * courseBean and contentJson are plain Strings, and nothing in this class parses them into
     * objects.
     */
    private String courseBean;
    private String classId;
    /**
     * dbId is the annotated identifier. As an int it starts at 0 until it is assigned.
     */
    @Id
    private int dbId;
    private String userId;
    private String subjectId;
    private String contentJson;
    private String packageId;
    private String sectionId;
    /**
     * The last playback second is kept as text, so callers must convert it to a number themselves.
     */
    private String lastListenCWSecond;
    private String lastListenCourseWareId;
    private String knowledgeName;
    private String knowledgeId;
    private String cwExaminationId;
    private String examinationType;
    private String sectioname;
    /**
     * isPackage is an int flag, and this class defines no values for it.
     */
    private int isPackage;
    /**
     * cwCount is set on its own and is not derived from cwSectionDtoList, so the two can disagree
     * unless both are updated.
     */
    private int cwCount;
    /**
     * The setter keeps the given list reference and the getter returns it unchanged, so edits to
     * that list change this object.
     */
    private List<CourseChapter> cwSectionDtoList;               //一个小节内所有课件信息 目录

    public String getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(String courseBean) {
        this.courseBean = courseBean;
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

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public String getSectioname() {
        return sectioname;
    }

    public void setSectioname(String sectioname) {
        this.sectioname = sectioname;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getCwExaminationId() {
        return cwExaminationId;
    }

    public void setCwExaminationId(String cwExaminationId) {
        this.cwExaminationId = cwExaminationId;
    }

    public String getExaminationType() {
        return examinationType;
    }

    public void setExaminationType(String examinationType) {
        this.examinationType = examinationType;
    }

    public String getLastListenCWSecond() {
        return lastListenCWSecond;
    }

    public void setLastListenCWSecond(String lastListenCWSecond) {
        this.lastListenCWSecond = lastListenCWSecond;
    }


    public int getCwCount() {
        return cwCount;
    }

    public void setCwCount(int cwCount) {
        this.cwCount = cwCount;
    }


    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getLastListenCourseWareId() {
        return lastListenCourseWareId;
    }

    public void setLastListenCourseWareId(String lastListenCourseWareId) {
        this.lastListenCourseWareId = lastListenCourseWareId;
    }

    public String getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(String sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public List<CourseChapter> getCwSectionDtoList() {
        return cwSectionDtoList;
    }

    public void setCwSectionDtoList(List<CourseChapter> cwSectionDtoList) {
        this.cwSectionDtoList = cwSectionDtoList;
    }
}
