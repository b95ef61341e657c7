/*
 * Callbacks that hand the TaoCan list to the screen or report an empty result or a network error.
 */
package com.allenex.app.congye.view.classroom.fragment;

import com.allenex.mainclient.model.bean.course.TaoCanBean;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

/**
 * 课堂-套餐View
 */
public interface TaoCanView extends MvpView {
    void showData(List<TaoCanBean> data);

    void showEmpty();

    void showNetError();
}
