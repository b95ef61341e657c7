/*
 * Holds one record's access state (free, bought, overdue, start date, active days), its knowledge
 * tag and level, its section, and image and other URLs. Every field is a String, read and written
 * through plain getters and setters with no validation. Being Serializable, an instance can be
 * passed whole wherever Java serialization is accepted.
 */
package com.allenex.app.congye.view.exam.bean;

import java.io.Serializable;

public class RelevantPointBuied implements Serializable {
    /**
     * Dates and day counts stay as raw Strings; nothing here parses or checks them.
     */
    private String startDate;
    /**
     * The is-flags are Strings rather than booleans, so an unset flag reads as null and callers
     * must compare text.
     */
    private String isFree;
    private String isOverdue;
    private String isBuy;
    /**
     * Tag text and tag id are set independently; nothing keeps them consistent.
     */
    private String knowledgeTag;
    private String knowledgeTagId;
    private String knowledgeLevel;
    private String activeDays;
    private String sectionId;
    private String sectionName;
    private String imageUrl;
    private String mUrl;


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

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getKnowledgeLevel() {
        return knowledgeLevel;
    }

    public void setKnowledgeLevel(String knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(String activeDays) {
        this.activeDays = activeDays;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Accessors keep the field's m prefix literally, giving getmUrl and setmUrl.
     */
    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }



}
