/*
 * Bean for one chapter of a course, holding its id, its name and the list of courseware in it.
 */
package com.allenex.mainclient.model.bean.play;

import java.util.List;

/**
 * 课程的一节：课件分组
 */
public class CourseChapter {
    private String chapterId;
    private String chapterName;
    /**
     * Null until set, so code that loops over chapters must check it first.
     */
    private List<CourseWare> cwList;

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

    public List<CourseWare> getCwList() {
        return cwList;
    }

    public void setCwList(List<CourseWare> cwList) {
        this.cwList = cwList;
    }
}
