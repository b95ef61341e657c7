/*
 * Mutable data holder for one knowledge tag: its id and label, an end date and type, purchase and
 * free flags, an overdue flag, a float level and a URL. It has no logic. Each field is read and
 * written only through its own getter and setter, and nothing checks ranges or nulls.
 */
package com.allenex.mainclient.model.bean.course;

public class KnowledgeTagDto {
    private String endDate;
    private int type;
    private String knowledgeTagId;
    private String knowledgeTag;
    private boolean isFree;
    private boolean isBuy;
    /**
     * Setting false here matches the Java default for a boolean field, so an object that was never
     * set reports not overdue.
     */
    private boolean isOverdue = false;
    private float knowledgeLevel;
    private String mUrl;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    /**
     * The boolean accessors use the getIs/setIs form instead of isFree(), so JavaBeans
     * introspection names these properties isFree, isBuy and isOverdue.
     */
    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public boolean getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(boolean isOverdue) {
        this.isOverdue = isOverdue;
    }

    public float getKnowledgeLevel() {
        return knowledgeLevel;
    }

    public void setKnowledgeLevel(float knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
