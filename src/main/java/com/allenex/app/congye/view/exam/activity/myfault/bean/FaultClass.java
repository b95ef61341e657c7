/*
 * Serializable holder of a fault class id and name, so instances can be carried in an Intent or
 * Bundle.
 */
package com.allenex.app.congye.view.exam.activity.myfault.bean;

import java.io.Serializable;

/**
 * 错题本的一个分类（题型）
 */
public class FaultClass implements Serializable {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
