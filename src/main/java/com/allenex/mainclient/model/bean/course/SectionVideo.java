/*
 * Mutable data holder for one section: its id, name, description and subject, homework fields, a
 * course-ware value and a list of KnowledgeTagDto entries. The accessors only store and return
 * fields, with no validation and no defaults, so every reference field stays null until it is set.
 */
package com.allenex.mainclient.model.bean.course;

import java.util.List;

public class SectionVideo {
    private String sectionId;
    private String sectionName;
    private String description;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through the
     * getter. The field is null until set.
     */
    private List<KnowledgeTagDto> knowledgeTagDtos;
    private String homeWorkFlag;
    private String hwExaminationId;
    /**
     * The doubled i is part of both the field name and the accessor names, so bean property
     * lookups must use that spelling.
     */
    private String hwExamiinationType;
    private String subjectId;
    /**
     * This is held as a single String, not a List, and no parsing into items is done here.
     */
    private String mobileCourseWareList;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomeWorkFlag() {
        return homeWorkFlag;
    }

    public void setHomeWorkFlag(String homeWorkFlag) {
        this.homeWorkFlag = homeWorkFlag;
    }

    public String getHwExaminationId() {
        return hwExaminationId;
    }

    public void setHwExaminationId(String hwExaminationId) {
        this.hwExaminationId = hwExaminationId;
    }

    public String getHwExamiinationType() {
        return hwExamiinationType;
    }

    public void setHwExamiinationType(String hwExamiinationType) {
        this.hwExamiinationType = hwExamiinationType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getMobileCourseWareList() {
        return mobileCourseWareList;
    }

    public void setMobileCourseWareList(String mobileCourseWareList) {
        this.mobileCourseWareList = mobileCourseWareList;
    }

    public List<KnowledgeTagDto> getKnowledgeTagDtos() {
        return knowledgeTagDtos;
    }

    public void setKnowledgeTagDtos(List<KnowledgeTagDto> knowledgeTagDtos) {
        this.knowledgeTagDtos = knowledgeTagDtos;
    }
}
