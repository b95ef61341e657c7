/*
 * Plain bean for one home-page exam type: a type code and a display name, each with a getter and
 * setter.
 */
package com.allenex.app.congye.view.home.bean;

/**
 * 首页的题型（章节练习、阶段测试、每日一练…）
 */
public class ExamTypeDomain {
    private String examType;
    /**
     * Text shown in the home grid cell.
     */
    private String examName;

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
