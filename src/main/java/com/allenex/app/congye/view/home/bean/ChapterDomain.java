package com.allenex.app.congye.view.home.bean;

import java.util.List;

/**
 * 首页的章节及其知识点
 */
public class ChapterDomain {
    private String chapterId;
    private String chapterName;
    private List<KnowledgeDomain> knowledgeList;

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

    public List<KnowledgeDomain> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeDomain> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }
}
