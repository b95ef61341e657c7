/*
 * Play screen driven by PlayPersenter: initData asks the presenter for data, and results come back
 * through the PlayView methods showData and showCwData. showData fills the course list page and
 * saves a summary row to CourseDetailDB. showCwData tags every courseware with the intent's course
 * fields and plays one. play() sets the playing field exposed through getPlayingCWId, points the
 * handout page at an online or local lecture, and saves a study-log row. The download receiver is
 * registered only between onResume and onPause.
 */
package com.allenex.app.congye.view.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragmentActivity;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.persenter.PlayPersenter;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.play.adapter.PlayContentFrameAdapter;
import com.allenex.app.congye.view.play.domain.CwStudyLog;
import com.allenex.app.congye.view.play.domain.CwStudyLogDB;
import com.allenex.mainclient.core.util.FileUtil;
import com.allenex.mainclient.model.bean.play.CourseChapter;
import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.CourseDetailDB;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 播放页：课程的课件列表和讲义。本工程没有播放器：点中的课件成为正在播放的课件，高亮并记入听课记录。
 * 下载进度的广播到来时刷新列表。
 */
public class PlayActivity extends BaseFragmentActivity implements PlayView {

    /**
     * 课件列表发来的消息：what 3 播放 arg1 位置的课件，what 1（长按）显示 obj 课件的名称
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.arg1 indexes courseWares, so these messages only work after showCwData has set
            // the list.
            if (msg.what == 3) {
                play(courseWares.get(msg.arg1));
            } else if (msg.what == 1) {
                Toast.makeText(PlayActivity.this, ((CourseWare) msg.obj).getCwName(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private PlayPersenter persenter;
    private PlayContentFrameAdapter pageAdapter;
    private CourseDetail courseDetail;
    private List<CourseWare> courseWares;
    /**
     * Null until play() first runs, which getPlayingCWId reports as an empty string.
     */
    private CourseWare playing;
    private TextView playingTv;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both download actions trigger the same refresh of the adapter's play status.
            pageAdapter.notifyPlayStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        persenter = new PlayPersenter();
        persenter.attachView(this);
        initView();
        // initView must come first, because showData and showCwData use pageAdapter and the title
        // view it sets up.
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_text)).setText(getIntent().getStringExtra("knowledgeName"));
        findViewById(R.id.top_title_left).setOnClickListener(this);
        findViewById(R.id.play_practice_bt).setOnClickListener(this);
        playingTv = (TextView) findViewById(R.id.play_playing_tv);
        pageAdapter = new PlayContentFrameAdapter(getSupportFragmentManager());
        pageAdapter.setTitles(getResources().getStringArray(R.array.play_pages));
        ((ViewPager) findViewById(R.id.play_vp)).setAdapter(pageAdapter);
    }

    @Override
    public void initData() {
        persenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(Constants.ACTION_DOWNLOADING);
        filter.addAction(Constants.ACTION_DOWNLOADED);
        // On TIRAMISU and later the receiver is registered as not exported, so only broadcasts
        // from this app or the system reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering in onPause matches registering in onResume, so each resume registers
        // afresh without a double registration.
        unregisterReceiver(downloadReceiver);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_practice_bt) {
            // Practice gets the course's examination id and the ability exam tag through shared
            // preferences, not intent extras.
            SharedPrefHelper.getInstance(this).setExaminationId(courseDetail.getCwExaminationId());
            SharedPrefHelper.getInstance(this).setExamTag(Constants.EXAM_TAG_ABILITY);
            startActivity(new Intent(this, ExamActivity.class));
        } else {
            // Any other click, such as the title's left button, closes the screen.
            finish();
        }
    }

    public String getPlayingCWId() {
        return playing == null ? "" : playing.getCwId();
    }

    @Override
    public void showData(CourseDetail courseDetail, String courseInfoUrl) {
        this.courseDetail = courseDetail;
        // The course's own knowledge name becomes the title only when the intent did not supply
        // one.
        if (TextUtils.isEmpty(getIntent().getStringExtra("knowledgeName"))) {
            ((TextView) findViewById(R.id.top_title_text)).setText(courseDetail.getKnowledgeName());
        }
        pageAdapter.setCourseListGroupData(courseDetail);
        // Counts coursewares across all sections: sections of 3 and 4 give cwCount 7, saved with
        // the summary.
        int cwCount = 0;
        for (CourseChapter chapter : courseDetail.getCwSectionDtoList()) {
            cwCount += chapter.getCwList().size();
        }
        // Only a summary is stored: user, subject, the intent's class id as knowledge id, the name
        // and the count.
        CourseDetail saved = new CourseDetail();
        saved.setUserId(SharedPrefHelper.getInstance(this).getUserId());
        saved.setSubjectId(SharedPrefHelper.getInstance(this).getSubjectId());
        saved.setKnowledgeId(PlayPersenter.classId(getIntent()));
        saved.setKnowledgeName(courseDetail.getKnowledgeName());
        saved.setCwCount(cwCount);
        new CourseDetailDB(this).save(saved);
    }

    /**
     * 课件带上所属的课程，供下载和本地播放使用；先播放 playCwId 指定的课件，没有时播放第一个
     */
    @Override
    public void showCwData(List<CourseWare> courseWareList, String title, String groupId) {
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        for (CourseWare cw : courseWareList) {
            // classId comes from PlayPersenter.classId(intent), the same value saved as the
            // knowledge id in showData.
            cw.setClassId(PlayPersenter.classId(intent));
            cw.setPackageId(courseId);
            cw.setKnowledgeId(intent.getStringExtra("knowledgeId"));
            cw.setSectionId(intent.getStringExtra("sectionId"));
            cw.setSectioname(intent.getStringExtra("sectionName"));
            cw.setKnowledgeName(courseDetail.getKnowledgeName());
            // A courseId extra marks the courseware as part of a package: 1 when present, 0 when
            // absent.
            cw.setIsPackage(courseId != null ? 1 : 0);
            cw.setCourseBean(intent.getStringExtra("courseBean"));
            // cwBean is cleared before serializing, so the JSON snapshot holds every other field
            // without nesting an earlier snapshot.
            cw.setCwBean(null);
            cw.setCwBean(JSON.toJSONString(cw));
        }
        courseWares = courseWareList;
        pageAdapter.setCwListData(courseWareList);
        CourseWare first = null;
        // One pass: a match on playCwId wins and stops the scan, otherwise the first courseware
        // whose id is not "kehouzuoye" is kept. For ids kehouzuoye, a, b: no playCwId plays a;
        // playCwId b plays b.
        for (CourseWare cw : courseWareList) {
            if (cw.getCwId().equals(intent.getStringExtra("playCwId"))) {
                first = cw;
                break;
            }
            if (first == null && !cw.getCwId().equals("kehouzuoye")) {
                first = cw;
            }
        }
        // An empty list, or one holding only "kehouzuoye" entries and no match, plays nothing.
        if (first != null) {
            play(first);
        }
    }

    /**
     * 播放一个课件：高亮它、打开它的讲义（本地播放时用下载的讲义），并记入听课记录
     */
    private void play(CourseWare cw) {
        playing = cw;
        playingTv.setText(getString(R.string.play_playing, cw.getCwName()));
        String handout = cw.getMobileLectureUrl();
        if (isPlayLocal()) {
            handout = "file://" + new File(DownloadDB.getCwDir(FileUtil.getDownloadPath(this),
                    SharedPrefHelper.getInstance(this).getUserId(), cw.getClassId(), cw.getCwId()), Constants.LECTURE_URL);
        }
        pageAdapter.setCourseHandOutUrl(handout, true);
        // Refreshing the list after play moves the playing mark to this row.
        pageAdapter.notifyPlayStatus();

        Intent intent = getIntent();
        CwStudyLog log = new CwStudyLog();
        log.setUserId(SharedPrefHelper.getInstance(this).getUserId());
        log.setSubjectId(SharedPrefHelper.getInstance(this).getSubjectId());
        log.setCwid(cw.getCwId());
        log.setCwName(cw.getCwName());
        log.setCourseId(cw.getClassId());
        log.setIsPackage(cw.getIsPackage());
        log.setPackageId(cw.getPackageId());
        // A courseware counts as a package chapter only when both a package id and a knowledge id
        // are set.
        log.setIsTaocanCapter(cw.getPackageId() != null && cw.getKnowledgeId() != null ? 1 : 0);
        log.setKnowledgeId(cw.getKnowledgeId());
        log.setJiekouType(intent.getStringExtra("type"));
        // startNum may arrive as a float or an int; the int read serves as the float default, so
        // both work, and a missing extra gives -1. An int 4 gives 4, a float 3.5 gives 3 after the
        // cast.
        log.setStars(intent.hasExtra("startNum") ? (int) intent.getFloatExtra("startNum", intent.getIntExtra("startNum", -1)) : -1);
        log.setOverdueTime(intent.getStringExtra("endDate"));
        log.setLastUpdateTime(System.currentTimeMillis() + "");
        new CwStudyLogDB(this).save(log);
    }

    /**
     * 下载前检查存储空间：不足 Constants.MIN_SPACE（MB）时不下载
     */
    public void checkMachine(DownloadView downloadView) {
        // Free space in whole megabytes: 52,428,800 usable bytes give 50.
        long freeMb = new File(FileUtil.getDownloadPath(this)).getUsableSpace() / (1024 * 1024);
        if (freeMb < Constants.MIN_SPACE) {
            downloadView.isCheckMachineOk("存储空间不足" + Constants.MIN_SPACE + "M，无法下载", false);
        } else {
            downloadView.isCheckMachineOk("", true);
        }
    }

    /**
     * 下载带随堂练习的课件的试卷，缓存起来供离线做题
     */
    public void downloadExam() {
        for (CourseWare cw : courseWares) {
            final String examinationId = cw.getExaminationId();
            // Only coursewares with practiceFlag 1 and a non-empty examination id are fetched,
            // each with its own request.
            if (cw.getPracticeFlag() != 1 || TextUtils.isEmpty(examinationId)) {
                continue;
            }
            ApiClient.getClient().paper(ParamsUtils.paper(examinationId)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // An empty body, a code other than 1000 or a failed call stores nothing, so
                    // that paper gets no cache entry.
                    BaseBean base = response.body() == null ? null : JSON.parseObject(response.body(), BaseBean.class);
                    if (base != null && base.getResult().getCode() == 1000) {
                        // The paper body is cached under its examination id.
                        SharedPrefHelper.getInstance(PlayActivity.this).setPaperCache(examinationId, base.getBody());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void setPractiveBtnShow() {
        findViewById(R.id.play_practice_bt).setVisibility(View.VISIBLE);
    }

    @Override
    public void loadError() {
        pageAdapter.setCourseListLoadDataError();
    }

    @Override
    public boolean isPlayLocal() {
        // The extra is named isPlayFromLoacl, and senders must use that exact key.
        return getIntent().getBooleanExtra("isPlayFromLoacl", false);
    }

    @Override
    public Intent getPLayIntent() {
        return getIntent();
    }

    @Override
    public void showOtherLogin() {
        Toast.makeText(this, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        // Any presenter error only marks the course list as failed to load; the message itself is
        // not shown.
        loadError();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        persenter.detachView();
        super.onDestroy();
    }
}
