/*
 * MVP view for stage tests: takes a page of papers or an empty result and supplies the page and
 * exam type.
 */
package com.allenex.app.congye.view.list_of_test.iview;

import com.allenex.app.congye.view.list_of_test.bean.ListOfTestBean;
import com.allenex.mainclient.model.mvp.MvpView;

public interface ListOfTestView extends MvpView {
    void setData(ListOfTestBean bean);

    void noData();

    int getCurrentPage();

    String getExamType();
}
