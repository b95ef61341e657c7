/*
 * JSON bean for one page of stage tests, parsed from the response body with fastjson: the total
 * page count plus the papers on this page, each carrying its progress figures as strings.
 */
package com.allenex.app.congye.view.list_of_test.bean;

import java.util.List;

/**
 * 阶段测试：一页试卷及总页数
 */
public class ListOfTestBean {
    /**
     * Total page count from the server, separate from the size of examinationList.
     */
    private int totalPage;
    /**
     * A null or empty list makes the presenter report no data instead of passing the bean on.
     */
    private List<ExaminationListBean> examinationList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ExaminationListBean> getExaminationList() {
        return examinationList;
    }

    public void setExaminationList(List<ExaminationListBean> examinationList) {
        this.examinationList = examinationList;
    }

    /**
     * Static nested, so fastjson can build each paper without an outer instance.
     */
    public static class ExaminationListBean {
        private String examinationId;
        private String examinationName;
        /**
         * Finished, total and error counts and the correct rate are kept as the strings the server
         * sends; any arithmetic on them needs its own parsing.
         */
        private String finishedQuestions;
        private String totalQuestions;
        private String errorQuestions;
        private String correctRate;

        public String getExaminationId() {
            return examinationId;
        }

        public void setExaminationId(String examinationId) {
            this.examinationId = examinationId;
        }

        public String getExaminationName() {
            return examinationName;
        }

        public void setExaminationName(String examinationName) {
            this.examinationName = examinationName;
        }

        public String getFinishedQuestions() {
            return finishedQuestions;
        }

        public void setFinishedQuestions(String finishedQuestions) {
            this.finishedQuestions = finishedQuestions;
        }

        public String getTotalQuestions() {
            return totalQuestions;
        }

        public void setTotalQuestions(String totalQuestions) {
            this.totalQuestions = totalQuestions;
        }

        public String getErrorQuestions() {
            return errorQuestions;
        }

        public void setErrorQuestions(String errorQuestions) {
            this.errorQuestions = errorQuestions;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }
    }
}
