/*
 * Loads the chapter list for the stored subject and the view's exam type and passes the reply to
 * the view. init() must run before getData(), since it reads the subject id from shared
 * preferences. The reply then comes back to setData() as a JSON string, or to onError().
 */
package com.allenex.app.congye.view.list_of_test.presenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.view.list_of_test.ListOfChapterActivity;
import com.allenex.app.congye.view.list_of_test.bean.ChapterList;
import com.allenex.app.congye.view.list_of_test.iview.ListOfChapterView;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

/**
 * 章节练习：按所选科目和练习类型加载章节及知识点
 */
public class ListOfChapterPresenter extends BasePersenter<ListOfChapterView> {

    private String subjectId;

    public void init() {
        subjectId = SharedPrefHelper.getInstance(getMvpView().context()).getSubjectId();
    }

    @Override
    public void getData() {
        // The exam type is read from the view at request time, while the subject id is cached by
        // init().
        apiModel.getData(ApiClient.getClient().getChapterList(
                ParamsUtils.chapterList(subjectId, getMvpView().getExamType())));
    }

    @Override
    public void setData(String obj) {
        BaseBean base = JSON.parseObject(obj, BaseBean.class);
        // Any result code other than 1000 stops here with the server's message shown.
        if (base.getResult().getCode() != 1000) {
            getMvpView().showError(base.getResult().getMsg());
            return;
        }
        ChapterList chapterList = JSON.parseObject(base.getBody(), ChapterList.class);
        // A null body, a missing list or an empty list all end in noData().
        if (chapterList == null || chapterList.getChapterList() == null || chapterList.getChapterList().isEmpty()) {
            getMvpView().noData();
        } else {
            getMvpView().setData(chapterList);
        }
    }

    /**
     * 章节练习（TEST_OF_CHAPTER）的 view 把错误交回这里，所以这里以空页面结束，不再调 showError
     */
    @Override
    public void onError(Exception e) {
        if (ListOfChapterActivity.TEST_OF_CHAPTER.equals(getMvpView().getExamType())) {
            getMvpView().noData();
        } else {
            getMvpView().showError(e.getMessage());
        }
    }
}
