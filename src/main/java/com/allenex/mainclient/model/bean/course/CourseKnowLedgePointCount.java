/*
 * Table row pairing a course id with a count, mapped through the yunqing db annotations.
 */
package com.allenex.mainclient.model.bean.course;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 课程的知识点数量
 */
@Table(name = "t_course_knowledge_point_count")
public class CourseKnowLedgePointCount {
    @Id
    private int id;
    private String courseId;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
