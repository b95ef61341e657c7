/*
 * Bean for one selectable chapter: name, id and a selection flag, with no logic beyond ordering.
 */
package com.allenex.mainclient.model.bean.course;

/**
 * 我的课程的章节选择项；按 chapterId 排序
 */
public class Chapter implements Comparable<Chapter> {
    private String chapterName;
    private Long chapterId;
    private boolean isSelect;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int compareTo(Chapter another) {
        // chapterId must be set on both sides; a null id throws NullPointerException here during
        // sorting.
        return chapterId.compareTo(another.chapterId);
    }
}
