/*
 * Serializable bean holding seven String fields, each with a plain getter and setter and no
 * parsing or checks, so counts, stars and rates go in and come out as text.
 */
package com.allenex.app.congye.view.home.bean;

import java.io.Serializable;

/**
 * Serializable lets an instance be put into an Intent or Bundle extra as it is; a field that is
 * never set reads back as null.
 */
public class KnowledgeDomain implements Serializable{
    private String knowledgeName;

    private String star;

    /**
     * Counts are kept as text, so a caller that wants a ratio of writedCount to allCount must
     * convert both strings to numbers first.
     */
    private String allCount;

    private String writedCount;

    private String errorQuestions;

    private String errorRate;

    private String examinationId;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getWritedCount() {
        return writedCount;
    }

    public void setWritedCount(String writedCount) {
        this.writedCount = writedCount;
    }

    public String getErrorQuestions() {
        return errorQuestions;
    }

    public void setErrorQuestions(String errorQuestions) {
        this.errorQuestions = errorQuestions;
    }

    public String getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(String errorRate) {
        this.errorRate = errorRate;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }
}
