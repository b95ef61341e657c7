/*
 * Mutable bean for one entry of the user's course list, with a getter and setter for each field
 * and no logic, so values come back exactly as set.
 */
package com.allenex.mainclient.model.bean.course;

/**
 * 我的课程里的一个套餐或课程；endDate 为到期日（yyyy-MM-dd）
 */
public class CoursePlay {
    private String id;
    private String name;
    /**
     * An int whose values this class does not interpret.
     */
    private int knowledgeType;
    /**
     * Stored as text; nothing here parses it or checks its date form.
     */
    private String endDate;
    /**
     * Set independently of endDate; the class never derives one from the other.
     */
    private boolean overdue;
    /**
     * progressSuggested and updateTime are plain strings, not numbers or dates.
     */
    private String progressSuggested;
    private String updateTime;
    /**
     * A String rather than a boolean; no values are checked here.
     */
    private String computerExamFlag;
    private String daPersonImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(int knowledgeType) {
        this.knowledgeType = knowledgeType;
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

    public String getProgressSuggested() {
        return progressSuggested;
    }

    public void setProgressSuggested(String progressSuggested) {
        this.progressSuggested = progressSuggested;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getComputerExamFlag() {
        return computerExamFlag;
    }

    public void setComputerExamFlag(String computerExamFlag) {
        this.computerExamFlag = computerExamFlag;
    }

    public String getDaPersonImg() {
        return daPersonImg;
    }

    public void setDaPersonImg(String daPersonImg) {
        this.daPersonImg = daPersonImg;
    }
}
