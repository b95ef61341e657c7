/*
 * MVP view contract for a course screen that receives the listZS and listKC CoursePlay lists
 * together, chapter and knowledge-tag lists separately, and empty and network-error states.
 */
package com.allenex.app.congye.view.classroom.fragment;

import com.allenex.mainclient.model.bean.course.Chapter;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

public interface MyCourseView extends MvpView {
    void showMyCourseData(List<CoursePlay> listZS, List<CoursePlay> listKC);

    void showEmpty();

    void showNetError();

    void showChapter(List<Chapter> data);

    void showKnowLedgePoint(List<KnowledgeTag> data);
}
