/*
 * Plain bean for one purchased knowledge point. It carries the point's id and name, the section
 * that holds it, an end date, an overdue flag and a star count.
 */
package com.allenex.mainclient.model.bean.course;

/**
 * 我的课程里买过的一个知识点，带所在章节
 */
public class KnowledgeTag {
    private String knowledgeTagId;
    private String knowledgeTag;
    /**
     * Numeric here, unlike the String sectionId in CourseWare, so matching the two needs a
     * conversion.
     */
    private long sectionId;
    private String sectionName;
    private String type;
    /**
     * Kept as raw text. Nothing here parses it, and overdue is a separately stored flag rather
     * than one computed from this date.
     */
    private String endDate;
    private boolean overdue;
    /**
     * Defaults to 0 until set.
     */
    private int stars;

    public String getKnowledgeTagId() {
        return knowledgeTagId;
    }

    public void setKnowledgeTagId(String knowledgeTagId) {
        this.knowledgeTagId = knowledgeTagId;
    }

    public String getKnowledgeTag() {
        return knowledgeTag;
    }

    public void setKnowledgeTag(String knowledgeTag) {
        this.knowledgeTag = knowledgeTag;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
