/*
 * Declares the view contract for an exam paper list screen: a refresh layout, adapter setup, title
 * text, a no-more-data indicator and access to the screen's Intent.
 */
package com.allenex.app.congye.view.exam.activity.exampaperlist;

import android.content.Intent;

import com.allenex.app.congye.view.studybar.view.RefreshLayout;
import com.allenex.mainclient.model.mvp.MvpView;

public interface ExamPaperListView  extends MvpView {
    RefreshLayout getRefreshLayout();
    void initAdapter();
    void setNoDataMoreShow(boolean isShow);
    void showTopTextTitle(String strTitle);
    void showContentView(int paperType);//设置显示试卷模块的内容，屏蔽不需要显示的内容
    boolean isRefreshNow();//判断刷新是刷新试卷还是试卷列表
    Intent getTheIntent();
}
