/*
 * Requests one page of stage tests for the stored subject and the view's exam type, parses the
 * JSON reply and hands the page or an empty result to the view. init() must be called first so
 * subjectId is set. Each request carries ListOfTestActivity.PAGE_SIZE as the page size.
 */
package com.allenex.app.congye.view.list_of_test.presenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.view.list_of_test.ListOfTestActivity;
import com.allenex.app.congye.view.list_of_test.bean.ListOfTestBean;
import com.allenex.app.congye.view.list_of_test.iview.ListOfTestView;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

/**
 * 阶段测试：按页加载所选科目和类型的试卷
 */
public class ListOfTestPresenter extends BasePersenter<ListOfTestView> {

    private String subjectId;

    public void init() {
        subjectId = SharedPrefHelper.getInstance(getMvpView().context()).getSubjectId();
    }

    @Override
    public void getData() {
        // The page number is read from the view on each call.
        apiModel.getData(ApiClient.getClient().getTestList(ParamsUtils.testList(subjectId,
                getMvpView().getExamType(), getMvpView().getCurrentPage(), ListOfTestActivity.PAGE_SIZE)));
    }

    @Override
    public void setData(String obj) {
        BaseBean base = JSON.parseObject(obj, BaseBean.class);
        // Non-1000 result codes show the server's message and parse nothing.
        if (base.getResult().getCode() != 1000) {
            getMvpView().showError(base.getResult().getMsg());
            return;
        }
        ListOfTestBean bean = JSON.parseObject(base.getBody(), ListOfTestBean.class);
        // A null body or an empty paper list reports noData.
        if (bean == null || bean.getExaminationList() == null || bean.getExaminationList().isEmpty()) {
            getMvpView().noData();
        } else {
            getMvpView().setData(bean);
        }
    }

    /**
     * 阶段测试（LIST_OF_TEST）的 view 把首次加载的错误以 null 交回这里，所以这里以空数据结束，不再调 showError
     */
    @Override
    public void onError(Exception e) {
        if (e == null) {
            getMvpView().noData();
        } else {
            getMvpView().showError(e.getMessage());
        }
    }
}
