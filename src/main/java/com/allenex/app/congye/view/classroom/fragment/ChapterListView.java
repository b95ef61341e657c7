/*
 * Contract the chapter-list presenter reports to, adding a list of SectionVideo groups, an empty
 * state and a network-error state to MvpView.
 */
package com.allenex.app.congye.view.classroom.fragment;

import com.allenex.mainclient.model.bean.course.SectionVideo;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

/**
 * 课堂-课程目录View
 */

public interface ChapterListView extends MvpView {
    void showData(List<SectionVideo> data);

    void showEmpty();

    void showNetError();
}
