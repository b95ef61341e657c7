/*
 * MVP view contract that supplies a subject id and receives a list of CoursePlayBean groups.
 */
package com.allenex.app.congye.view.classroom.courseplay;

import com.allenex.mainclient.model.bean.course.CoursePlayBean;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

public interface CoursePlayFragmentView extends MvpView {
    String getSubjectId();

    void setData(List<CoursePlayBean> list);
}
