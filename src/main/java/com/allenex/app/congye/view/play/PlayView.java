/*
 * Screen callbacks for course playback: showing the course detail and the courseware list with its
 * title and group id, showing the practice button, reporting load errors, the other-login prompt,
 * and the intent and local-playback flag.
 */
package com.allenex.app.congye.view.play;

import android.content.Intent;

import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

/**
 * 播放视图接口
 */
public interface PlayView extends MvpView {

    void showData(CourseDetail courseDetail, String courseInfoUrl);

    void showCwData(List<CourseWare> courseWareList,String title, String groupId);

    void setPractiveBtnShow();

    void loadError();

    boolean isPlayLocal();//是否是播放本地视频

    Intent getPLayIntent();

    void showOtherLogin();

}
