/*
 * Contract a home-page presenter drives: it receives two lists to display, and it reads or sets a
 * subject id and a can-fetch flag.
 */
package com.allenex.app.congye.view.home.view;

import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

public interface HomePageView extends MvpView {
    void setData(List<ExamTypeDomain> recommendations, List<ChapterDomain> recentLogs);
    String getSubjectId();
    void setSubjectId(String subjectId);
    boolean isCanGetDate();
    void setCanGetDate(boolean canGetDate);
}
