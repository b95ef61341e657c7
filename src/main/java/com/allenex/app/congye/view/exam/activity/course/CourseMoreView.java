/*
 * Declares the view contract a presenter uses to drive an expandable pull-to-refresh list, its
 * adapter and its empty-state layout.
 */
package com.allenex.app.congye.view.exam.activity.course;

import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.app.congye.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.allenex.mainclient.model.mvp.MvpView;

public interface CourseMoreView extends MvpView {

    PullToRefreshExpandableListView getPTREListView();
    void initAdapter();
    void setAllCollapsed();
    void refreshAdapter();
    EmptyViewLayout getEmptyLayout();

}
