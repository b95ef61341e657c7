/*
 * Shows the course groups of one package and opens the player for a tapped course. initView reads
 * the courseBean extra for the title and builds the adapter. initData requests packageDetail with
 * the courseId extra and the stored subject id, onSuccess parses courseGroups, and setData binds
 * them and expands each group. onChildClick indexes the groups list kept by setData and forwards
 * the endDate extra to PlayActivity.
 */
package com.allenex.app.congye.view.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.view.classroom.courseplay.CoursePlayExpandAdapter;
import com.allenex.app.congye.view.classroom.courseplay.CoursePlayFragmentView;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.CoursePlayBean;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.ApiModel;
import com.allenex.mainclient.model.mvp.ResultListener;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的套餐详情（extras：courseId、courseBean、endDate）：套餐里的各组课程，点击课程进入播放
 */
public class MyTaoCanDetailActivity extends BaseActivity implements CoursePlayFragmentView, ResultListener,
        ExpandableListView.OnChildClickListener {

    private ExpandableListView listView;
    private CoursePlayExpandAdapter adapter;
    private List<CoursePlayBean> groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_taocan_detail);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // courseBean must hold a CoursePlay as JSON, and its name becomes the title.
        CoursePlay course = JSON.parseObject(getIntent().getStringExtra("courseBean"), CoursePlay.class);
        ((TextView) findViewById(R.id.top_title_text)).setText(course.getName());
        findViewById(R.id.top_title_left).setOnClickListener(this);
        listView = (ExpandableListView) findViewById(R.id.courseplay_exlv);
        listView.setOnChildClickListener(this);
        // Built in onCreate, so it already exists when onResume first calls notifyDataSetChanged,
        // before any response arrives.
        adapter = new CoursePlayExpandAdapter(this, ImageLoader.getInstance());
    }

    @Override
    public void initData() {
        new ApiModel(this).getData(ApiClient.getClient().packageDetail(
                ParamsUtils.packageDetail(getIntent().getStringExtra("courseId"), getSubjectId())));
    }

    /**
     * 从播放页回来时重画各课程的学习数
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String json) {
        BaseBean base = JSON.parseObject(json, BaseBean.class);
        // Any code other than 1000 shows the server's message as a toast and leaves the list
        // unset.
        if (base.getResult().getCode() != 1000) {
            showError(base.getResult().getMsg());
            return;
        }
        // The body is a JSON string whose courseGroups field holds the array of groups.
        setData(JSON.parseArray(JSON.parseObject(base.getBody()).getString("courseGroups"), CoursePlayBean.class));
    }

    @Override
    public void onError(Exception e) {
        showError("请检查您的网络");
    }

    @Override
    public void setData(List<CoursePlayBean> list) {
        groups = list;
        adapter.setList(list);
        // The adapter is set only once data exists, and expandGroup must come after it; with three
        // groups, groups 0 to 2 all open expanded.
        listView.setAdapter(adapter);
        for (int i = 0; i < list.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // groups stays null until setData runs, but the list has no adapter before then, so no
        // child can be clicked earlier.
        CoursePlay course = groups.get(groupPosition).getCourseItems().get(childPosition);
        Intent intent = new Intent(this, PlayActivity.class);
        // PlayActivity gets the course item id as courseId and no knowledgeId, so
        // PlayPersenter.classId falls back to courseId.
        intent.putExtra("isFromKetang", true);
        intent.putExtra("endDate", getIntent().getStringExtra("endDate"));
        intent.putExtra("courseId", course.getId());
        intent.putExtra("courseBean", JSON.toJSONString(course));
        intent.putExtra("knowledgeName", course.getName());
        startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public String getSubjectId() {
        // Read from preferences, where SubjectActivity stores the chosen subject.
        return SharedPrefHelper.getInstance(this).getSubjectId();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button is registered with this listener.
        finish();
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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }
}
