/*
 * Plain bean for one group of the user's courses, holding the group's type string and the
 * CoursePlay items in that group.
 */
package com.allenex.mainclient.model.bean.course;

import java.util.List;

/**
 * 我的课程的一组：courseType 1 为已开课，其他为未开课
 */
public class KeTangMyCourse {
    /**
     * Kept as a String, so a check for a given type must compare text such as "1", not a number.
     */
    private String courseType;
    private List<CoursePlay> courseItems;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public List<CoursePlay> getCourseItems() {
        return courseItems;
    }

    public void setCourseItems(List<CoursePlay> courseItems) {
        this.courseItems = courseItems;
    }
}
