/*
 * Serializable bean for one subject under an exam, holding an id and a display name. Exam stores a
 * list of these, and serializing an Exam needs its Subject elements to be Serializable too.
 */
package com.allenex.mainclient.model.bean.course;

import java.io.Serializable;

/**
 * 考试下的一个科目
 */
public class Subject implements Serializable {
    private String subjectId;
    private String subjectName;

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
}
