/*
 * Loads a course and its coursewares for the play screen. getData picks between the download
 * records and a courseDetail request; a server response is parsed in setData, which routes on the
 * result code. Both paths end in show, which hands the detail to the view and flattens its
 * chapters into one courseware list.
 */
package com.allenex.app.congye.persenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.download.db.DownloadRecord;
import com.allenex.app.congye.view.play.PlayView;
import com.allenex.mainclient.model.bean.play.CourseChapter;
import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页：从服务器，或本地播放时从下载记录，取课程和它的课件
 */
public class PlayPersenter extends BasePersenter<PlayView> {

    /**
     * 课程的标识：知识点 id，没有时为课程（套餐）id
     */
    public static String classId(Intent intent) {
        // Prefers the knowledgeId extra and falls back to courseId only when knowledgeId is null;
        // an empty knowledgeId is still returned.
        String knowledgeId = intent.getStringExtra("knowledgeId");
        return knowledgeId != null ? knowledgeId : intent.getStringExtra("courseId");
    }

    @Override
    public void getData() {
        Intent intent = getMvpView().getPLayIntent();
        if (getMvpView().isPlayLocal()) {
            // Local play keys the download lookup by classId, so an intent with only courseId uses
            // the courseId.
            showLocal(classId(intent));
        } else {
            // Remote play passes courseId, knowledgeId and type straight from the intent, without
            // the classId fallback.
            apiModel.getData(ApiClient.getClient().courseDetail(ParamsUtils.courseDetail(
                    intent.getStringExtra("courseId"), intent.getStringExtra("knowledgeId"), intent.getStringExtra("type"))));
        }
    }

    @Override
    public void setData(String obj) {
        BaseBean base = JSON.parseObject(obj, BaseBean.class);
        // Code 1005 leads to showOtherLogin, any code other than 1005 and 1000 leads to loadError,
        // and only 1000 goes on to parse the body.
        if (base.getResult().getCode() == 1005) {
            getMvpView().showOtherLogin();
        } else if (base.getResult().getCode() != 1000) {
            getMvpView().loadError();
        } else {
            // The body is itself a JSON string; courseDetail is nested JSON again, and
            // courseInfoUrl is passed along as is.
            JSONObject body = JSON.parseObject(base.getBody());
            show(JSON.parseObject(body.getString("courseDetail"), CourseDetail.class), body.getString("courseInfoUrl"));
        }
    }

    @Override
    public void onError(Exception e) {
        getMvpView().loadError();
    }

    private void show(CourseDetail detail, String courseInfoUrl) {
        getMvpView().showData(detail, courseInfoUrl);
        // The practice button appears only when the detail has a non-empty exam id, which
        // showLocal never sets.
        if (!TextUtils.isEmpty(detail.getCwExaminationId())) {
            getMvpView().setPractiveBtnShow();
        }
        List<CourseWare> courseWares = new ArrayList<>();
        // Chapters are flattened in order: chapters holding 2 and 3 coursewares give one list of
        // 5, starting with the first chapter's.
        for (CourseChapter chapter : detail.getCwSectionDtoList()) {
            courseWares.addAll(chapter.getCwList());
        }
        getMvpView().showCwData(courseWares, detail.getKnowledgeName(), detail.getKnowledgeId());
    }

    /**
     * 本地播放：这门课程下载完成的课件，没有时显示加载失败
     */
    private void showLocal(String classId) {
        List<DownloadRecord> records = new DownloadDB(getMvpView().context()).findDownloaded(
                SharedPrefHelper.getInstance(getMvpView().context()).getUserId(), classId);
        // Returning here also keeps records.get(0) below from running on an empty list.
        if (records.isEmpty()) {
            getMvpView().loadError();
            return;
        }
        List<CourseWare> courseWares = new ArrayList<>();
        for (DownloadRecord record : records) {
            courseWares.add(JSON.parseObject(record.getCwBean(), CourseWare.class));
        }
        // Builds a detail shaped like the server's, with one chapter whose id is classId and whose
        // name comes from the first record, so show treats both paths alike.
        CourseChapter chapter = new CourseChapter();
        chapter.setChapterId(classId);
        chapter.setChapterName(records.get(0).getKnowledgeName());
        chapter.setCwList(courseWares);
        CourseDetail detail = new CourseDetail();
        detail.setKnowledgeId(classId);
        detail.setKnowledgeName(records.get(0).getKnowledgeName());
        List<CourseChapter> chapters = new ArrayList<>();
        chapters.add(chapter);
        detail.setCwSectionDtoList(chapters);
        // There is no course info URL offline, so null is passed.
        show(detail, null);
    }
}
