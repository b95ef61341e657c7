/*
 * Requests the chapter list for the subject id kept in shared preferences. It passes the parsed
 * sections to the view, or shows an empty, error or no-network state.
 */
package com.allenex.app.congye.persenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.utils.NetworkUtil;
import com.allenex.app.congye.view.classroom.fragment.ChapterListView;
import com.allenex.mainclient.model.bean.course.SectionVideo;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

import java.util.List;

/**
 * 课堂-课程目录：当前科目的章节和知识点，带当前用户的购买状态
 */
public class CourseChapterVideoPersenter extends BasePersenter<ChapterListView> {

    @Override
    public void getData() {
        getMvpView().showLoading();
        // With no network, no request is made and the view shows its network error instead.
        if (NetworkUtil.isNetworkAvailable(getMvpView().context())) {
            SharedPrefHelper sp = SharedPrefHelper.getInstance(getMvpView().context());
            apiModel.getData(ApiClient.getClient().courseChapterList(ParamsUtils.courseChapterList(sp.getSubjectId())));
        } else {
            getMvpView().showNetError();
        }
    }

    @Override
    public void setData(String obj) {
        BaseBean base = JSON.parseObject(obj, BaseBean.class);
        // 1000 is the success code. Any other code shows a fixed failure text, not the server's
        // message.
        if (base.getResult().getCode() != 1000) {
            getMvpView().showError("课程目录加载失败");
            return;
        }
        // The section list is stored as JSON text under sectionList inside the body.
        List<SectionVideo> sections = JSON.parseArray(JSON.parseObject(base.getBody()).getString("sectionList"), SectionVideo.class);
        // A null or empty list shows the empty state rather than a blank list.
        if (sections == null || sections.isEmpty()) {
            getMvpView().showEmpty();
        } else {
            getMvpView().showData(sections);
        }
    }

    @Override
    public void onError(Exception e) {
        // Every request failure is reported as a network problem.
        getMvpView().showError("请检查您的网络");
    }
}
