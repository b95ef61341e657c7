/*
 * JSON bean for the chapter practice list, parsed from the response body with fastjson: a list of
 * chapters, each with an id, a name and its knowledge points.
 */
package com.allenex.app.congye.view.list_of_test.bean;

import com.allenex.app.congye.view.home.bean.KnowledgeDomain;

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

    /**
     * Static, so fastjson can build it without an outer ChapterList; the home ChapterDomain
     * extends it to reuse the same fields.
     */
    public static class ChapterListBean {
        private String chapterId;
        private String chapterName;
        /**
         * The home expandable list takes each chapter's child rows from this list.
         */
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

        /**
         * 知识点，与首页的 KnowledgeDomain 相同
         */
        public static class KnowledgeListBean extends KnowledgeDomain {
        }
    }
}
