/*
 * MVP view contract for a screen that receives a single CourseJson through setView.
 */
package com.allenex.app.congye.view.classroom.course;

import com.allenex.mainclient.model.bean.course.CourseJson;
import com.allenex.mainclient.model.mvp.MvpView;

public interface CourseFragmentView extends MvpView{
         void setView(CourseJson course);
}
