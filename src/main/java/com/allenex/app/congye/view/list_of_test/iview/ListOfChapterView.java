/*
 * MVP view for chapter practice: takes chapter data or an empty result and supplies the exam type.
 */
package com.allenex.app.congye.view.list_of_test.iview;

import com.allenex.app.congye.view.list_of_test.bean.ChapterList;
import com.allenex.mainclient.model.mvp.MvpView;

public interface ListOfChapterView extends MvpView {
    void setData(ChapterList chapterList);

    void noData();

    String getExamType();
}
