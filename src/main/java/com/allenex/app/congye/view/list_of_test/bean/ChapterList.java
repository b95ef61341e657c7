package com.allenex.app.congye.view.list_of_test.bean;

import java.util.List;

/**
 * 章节练习：章节及其知识点
 */
public class ChapterList {
    private List<ChapterListBean> chapterList;

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public static class ChapterListBean {
        private String chapterId;
        private String chapterName;
        private List<KnowledgeListBean> knowledgeList;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public List<KnowledgeListBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public static class KnowledgeListBean {
            private String knowledgeName;
            private String examinationId;
            private String writedCount;
            private String allCount;
            private String errorQuestions;
            private String errorRate;
            private String star;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public String getExaminationId() {
                return examinationId;
            }

            public void setExaminationId(String examinationId) {
                this.examinationId = examinationId;
            }

            public String getWritedCount() {
                return writedCount;
            }

            public void setWritedCount(String writedCount) {
                this.writedCount = writedCount;
            }

            public String getAllCount() {
                return allCount;
            }

            public void setAllCount(String allCount) {
                this.allCount = allCount;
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

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
