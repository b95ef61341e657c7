/*
 * MVP view contract for a screen that receives a single CourseAnswer through setView.
 */
package com.allenex.app.congye.view.classroom.course;

import com.allenex.mainclient.model.bean.course.CourseAnswer;
import com.allenex.mainclient.model.mvp.MvpView;

public interface CourseFragmentsView extends MvpView {

    void setView(CourseAnswer course);

}
