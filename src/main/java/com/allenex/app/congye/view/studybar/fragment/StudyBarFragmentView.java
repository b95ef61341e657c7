/*
 * MVP view contract for a study-bar fragment: adapter setup, refresh, and showing a view by
 * position.
 */
package com.allenex.app.congye.view.studybar.fragment;

import com.allenex.mainclient.model.mvp.MvpView;

public interface StudyBarFragmentView extends MvpView{
    void initAdapter();
    void refreshAdapter();
    void showCurrentView(int postion);
}
