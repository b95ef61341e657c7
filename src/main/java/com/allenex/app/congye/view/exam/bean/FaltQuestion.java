/*
 * Row of the t_falt_question table, one per stored wrong question, keyed by an annotated int id.
 */
package com.allenex.app.congye.view.exam.bean;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 错题本中的一道错题
 */
@Table(name = "t_falt_question")
public class FaltQuestion {
    @Id
    private int id;
    private String userId;
    /**
     * FaltQuestionDB counts rows by userId and subjectId, and by examId only when a non-empty
     * examId is given.
     */
    private String examId;
    private String subjectId;
    private String questionId;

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

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
