/*
 * The view contract on top of MvpView. It hands out the launching Intent and the RefreshLayout,
 * reports whether a refresh is running, and takes calls that set up the adapter, toggle the
 * no-more-data display, show content for a position and set the title.
 */
package com.allenex.app.congye.view.studybar.privateteacher;

import android.content.Intent;

import com.allenex.app.congye.view.studybar.view.RefreshLayout;
import com.allenex.mainclient.model.mvp.MvpView;

public interface PrivateTeacherView extends MvpView {

    Intent getTheIntent();

    void initAdapter();

    void setNoDataMoreShow(boolean isShow);

    boolean isRefreshNow();

    RefreshLayout getRefreshLayout();

    void showContentView(int position);

    void showTopTitle(String name);
}
