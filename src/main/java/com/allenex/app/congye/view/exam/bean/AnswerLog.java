/*
 * Row of the t_answer_log table, keyed by an annotated int id. AnswerLogDB filters rows by userId,
 * subjectId and, when it is non-empty, examId, and it orders them by updateTime.
 */
package com.allenex.app.congye.view.exam.bean;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 一次做题的记录；updateTime 为毫秒数
 */
@Table(name = "t_answer_log")
public class AnswerLog {
    /**
     * Primary key for the table; no accessor for it exists here.
     */
    @Id
    private int id;
    private String userId;
    /**
     * AnswerLogDB matches on this only when a non-empty examId is requested.
     */
    private String examId;
    private String subjectId;
    private String examinationId;
    private String examinationTitle;
    private String sectionName;
    /**
     * The counts of right and wrong answers and the total question count are stored as given, with
     * no check between them.
     */
    private int answerRightNums;
    private int answerErrorNums;
    private int totalQuestions;
    /**
     * AnswerLogDB orders by this column to find the latest log.
     */
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getExaminationTitle() {
        return examinationTitle;
    }

    public void setExaminationTitle(String examinationTitle) {
        this.examinationTitle = examinationTitle;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getAnswerRightNums() {
        return answerRightNums;
    }

    public void setAnswerRightNums(int answerRightNums) {
        this.answerRightNums = answerRightNums;
    }

    public int getAnswerErrorNums() {
        return answerErrorNums;
    }

    public void setAnswerErrorNums(int answerErrorNums) {
        this.answerErrorNums = answerErrorNums;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
