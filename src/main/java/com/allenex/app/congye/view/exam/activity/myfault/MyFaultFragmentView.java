/*
 * Declares what a fragment view must offer: adapter setup, a refresh flag setter and its
 * empty-state layout.
 */
package com.allenex.app.congye.view.exam.activity.myfault;

import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.mvp.MvpView;

public interface MyFaultFragmentView extends MvpView {
     void initAdapter();
     void setIsRefresh(boolean isRefresh);
     EmptyViewLayout getEmptyView();
}
