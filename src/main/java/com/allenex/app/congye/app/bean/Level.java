/*
 * Bean holding a list of study type entries. Each entry has a name, content text, a url and a meal
 * type string, all read and written through plain getters and setters.
 */
package com.allenex.app.congye.app.bean;

import java.util.List;

/**
 * 学习阶段（四个水平）
 */
public class Level {
    private List<StudyTypeBean> studyType;

    public List<StudyTypeBean> getStudyType() {
        return studyType;
    }

    public void setStudyType(List<StudyTypeBean> studyType) {
        this.studyType = studyType;
    }

    /**
     * Static, so an entry can be created on its own without a Level instance.
     */
    public static class StudyTypeBean {
        private String name;
        private String content;
        private String url;
        private String mealType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMealType() {
            return mealType;
        }

        public void setMealType(String mealType) {
            this.mealType = mealType;
        }
    }
}
