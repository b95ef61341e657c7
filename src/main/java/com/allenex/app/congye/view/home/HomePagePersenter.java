/*
 * Fetches home page data and the subject list for a HomePageView and turns the replies into view
 * calls. getData checks and closes the view's request guard, copies the stored subject id onto the
 * view and hands the request to apiModel. setData parses a reply envelope, caches it and passes
 * exam types and chapters to the view. getSubjectData stores the subject list and selects its
 * first subject in shared preferences. attachView must run first, since every path goes through
 * getMvpView.
 */
package com.allenex.app.congye.view.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;
import com.allenex.app.congye.view.home.view.HomePageView;
import com.allenex.mainclient.model.bean.course.ExamJson;
import com.allenex.mainclient.model.bean.course.Subject;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePagePersenter extends BasePersenter<HomePageView> {
    /**
     * These hold the lists from the last successful parse; each success replaces them.
     */
    private List<ExamTypeDomain> examTypes;
    private List<ChapterDomain> chapters;
    private List<Subject> mList;

    @Override
    public void attachView(HomePageView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData() {
        if (getMvpView().isCanGetDate()) {
            getMvpView().setCanGetDate(false);
            // The stored subject id is copied onto the view before the request, so setData caches
            // the reply under that id even if the stored one changes in the meantime.
            String subjectId = SharedPrefHelper.getInstance(getMvpView().context()).getSubjectId();
            getMvpView().setSubjectId(subjectId);
            apiModel.getData(ApiClient.getClient().homepageData(ParamsUtils.getInstance(getMvpView().context()).homeData(subjectId)));
        }
    }

    @Override
    public void setData(String json) {
        // Loading is hidden before parsing, whatever the reply holds.
        getMvpView().hideLoading();
        try {
            BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
            // Only code 1000 counts as success. The raw JSON is cached under the view's subject id,
            // the subject that was asked for, before the body is parsed. Any other code, or an
            // exception, leaves the view unchanged and the guard unreset.
            if (baseBean != null && baseBean.getResult().getCode() == 1000) {
                SharedPrefHelper.getInstance(getMvpView().context()).setHomePageCache(getMvpView().getSubjectId(), json);
                // The body is a JSON string whose chapterList and examTypeList entries are parsed
                // into the two lists handed to the view.
                JSONObject jsonObject = JSON.parseObject(baseBean.getBody());
                chapters = JSON.parseArray(jsonObject.getString("chapterList"), ChapterDomain.class);
                examTypes = JSON.parseArray(jsonObject.getString("examTypeList"), ExamTypeDomain.class);
                getMvpView().setData(examTypes, chapters);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Asynchronous: the Retrofit callback runs later, so callers carry on with whatever subject is
     * already stored. Here both code 1000 and code 1 count as success.
     */
    public void getSubjectData() {
        Call<String> subjectCall = ApiClient.getClient().subjectList(ParamsUtils.subjectList());
        subjectCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String json = response.body();
                    try {
                        BaseBean base = JSON.parseObject(json, BaseBean.class);
                        if (base != null  && (base.getResult().getCode() == 1000|| base.getResult().getCode() ==1)) {
                            ExamJson examJson= JSON.parseObject(base.getBody(), ExamJson.class);
                            // The whole list is stored as JSON, and its first entry becomes the
                            // current subject id and name. An empty list makes get(0) throw after
                            // the list JSON is written, and the catch only prints the exception.
                            mList=examJson.getCyExamDto().getSubjectInfoList();
                            SharedPrefHelper.getInstance(getMvpView().context()).setSujectJson(JSON.toJSONString(mList));
                            SharedPrefHelper.getInstance(getMvpView().context()).setSubjectId(mList.get(0).getSubjectId()+"");
                            SharedPrefHelper.getInstance(getMvpView().context()).setSubjectName(mList.get(0).getSubjectName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call only hides the view's loading state; the stored subject values
                // stay as they were.
                getMvpView().hideLoading();
            }
        });
    }
}
