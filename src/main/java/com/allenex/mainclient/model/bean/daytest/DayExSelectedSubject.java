/*
 * Database row in t_day_test_selected_subject that records which subject a user picked for daily
 * practice, tied to an exam and a user id.
 */
package com.allenex.mainclient.model.bean.daytest;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 每日一练选中的科目
 */
@Table(name = "t_day_test_selected_subject")
public class DayExSelectedSubject {
    /**
     * There is no setter for this key, so code here can only read it; a newly built object keeps
     * the default 0.
     */
    @Id
    private int dbid;
    private String examId;
    private String subjectId;
    private String subjectName;
    private String userId;

    public int getDbid() {
        return dbid;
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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
