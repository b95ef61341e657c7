/*
 * Serializable bean that holds the list of subjects under one exam. The setter stores the given
 * list reference without copying it.
 */
package com.allenex.mainclient.model.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * 一门考试及其科目
 */
public class Exam implements Serializable {
    private List<Subject> subjectInfoList;

    public List<Subject> getSubjectInfoList() {
        return subjectInfoList;
    }

    public void setSubjectInfoList(List<Subject> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }
}
