/*
 * Bean pairing a type name with its course entries.
 */
package com.allenex.mainclient.model.bean.course;

import java.util.List;

/**
 * 套餐详情的一组课程
 */
public class CoursePlayBean {
    private String courseTypeName;
    /**
     * Stored and returned by reference, so edits to the returned list change this bean; null until
     * set.
     */
    private List<CoursePlay> courseItems;

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public List<CoursePlay> getCourseItems() {
        return courseItems;
    }

    public void setCourseItems(List<CoursePlay> courseItems) {
        this.courseItems = courseItems;
    }
}
