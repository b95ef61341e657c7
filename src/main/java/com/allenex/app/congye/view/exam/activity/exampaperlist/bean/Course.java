package com.allenex.app.congye.view.exam.activity.exampaperlist.bean;

/**
 * 试卷列表里的一门课程
 */
public class Course {
}
