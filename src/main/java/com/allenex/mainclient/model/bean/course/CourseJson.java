package com.allenex.mainclient.model.bean.course;

/**
 * 课程页的数据（只有视图接口用到这个类型）
 */
public class CourseJson {
}
