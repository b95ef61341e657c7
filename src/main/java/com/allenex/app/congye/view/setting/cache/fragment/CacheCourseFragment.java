/*
 * Shows the current user's locally cached downloads in two lists, package courses on top and
 * knowledge-point courses below, both read from DownloadDB. onCreateView registers with EventBus
 * and binds views, then initView creates the DB and adapters before initData loads both lists and
 * chooses which sections are visible. initData runs again on every resume but the first, on any
 * DeleteEvent, and after a confirmed delete. Tapping a row opens CachedCourseActivity or
 * PlayActivity with extras taken from that row; a long press confirms, deletes from the DB,
 * reloads and posts a DeleteEvent. The host must be a CacheActivity.
 */
package com.allenex.app.congye.view.setting.cache.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.event.DeleteEvent;
import com.allenex.app.congye.view.exam.activity.exampaperlist.bean.Course;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.adapter.WrapperExpandableListAdapter;
import com.allenex.app.congye.view.setting.cache.CacheActivity;
import com.allenex.app.congye.view.setting.cache.CachedCourseActivity;
import com.allenex.app.congye.view.setting.cache.adapter.CachedAdapter;
import com.allenex.app.congye.view.setting.cache.adapter.CachedCourseAdapter;
import com.allenex.app.congye.view.setting.domain.GourpDomain;
import com.allenex.app.congye.widget.DialogManager;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：本地缓存课程
 */

public class CacheCourseFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Bind(R.id.cached_ls)
    ListView cachedLs;
    @Bind(R.id.local_notask)
    LinearLayout localNotask;
    @Bind(R.id.cached_ls_down)
    ListView cachedLsDown;
    @Bind(R.id.scollView)
    ScrollView scollView;
    @Bind(R.id.ll_taocan)
    LinearLayout llTaocan;
    @Bind(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    private View view;
    /**
     * Created in initView; used both to load the lists and to delete rows.
     */
    private DownloadDB db;
    private List<GourpDomain> subjects;
    /**
     * Backs cachedLsDown; onItemClick and onItemLongClick index it directly by row position, so it
     * must match what the adapter shows.
     */
    private List<KnowledgeTag> knowledgeTags;
    /**
     * Backs cachedLs and is indexed by row position the same way.
     */
    private List<CoursePlay> taoCans;
    private List<GourpDomain> subjectsNew;
    private WrapperExpandableListAdapter wrapperAdapter;
    private List<Course> list;
    private CachedAdapter topAdapter;
    private GourpDomain other;
    private List<Course> otherChild;
    private CachedCourseAdapter adapter;
    private CacheActivity activity;
    /**
     * False until the first onResume, so the load already done in onCreateView is not repeated
     * immediately.
     */
    private boolean first;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unregistering happens only in onDestroy, so the view can be recreated while still
        // registered; the check keeps it to one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

      view = inflater.inflate(R.layout.cachecourse_fragment, null);
        // Binding must come before initView and initData, which use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }


    @Override
    public void initView() {
        scollView.smoothScrollTo(0, 0);
        db = new DownloadDB(getActivity());
        // The cast throws ClassCastException if the fragment is placed in any other activity.
        activity = (CacheActivity) getActivity();
        adapter = new CachedCourseAdapter(activity);
        topAdapter = new CachedAdapter(activity, imageLoader);
        localNotask.setOnClickListener(this);
        // Both lists share this fragment as listener; the handlers branch on the list's id.
        cachedLsDown.setOnItemClickListener(this);
        cachedLsDown.setOnItemLongClickListener(this);
        cachedLs.setOnItemClickListener(this);
        cachedLs.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        other = new GourpDomain();
        knowledgeTags = db.findKnowledgeCourses(SharedPrefHelper.getInstance(getActivity()).getUserId());
        taoCans = db.findPackageCourses(SharedPrefHelper.getInstance(getActivity()).getUserId());
        // Reset first because an earlier call may have hidden the scroll view when both lists were
        // empty.
        scollView.setVisibility(View.VISIBLE);
        localNotask.setVisibility(View.GONE);
        // Example: 2 packages and 0 knowledge tags takes the second branch, hiding the knowledge
        // section and filling only the top list. A hidden list keeps whatever adapter it had
        // before.
        if (taoCans.size() > 0 && knowledgeTags.size() > 0) {
            llKnowledge.setVisibility(View.VISIBLE);
            llTaocan.setVisibility(View.VISIBLE);
            topAdapter.setList(taoCans);
            cachedLs.setAdapter(topAdapter);
            adapter.setList(knowledgeTags);
            cachedLsDown.setAdapter(adapter);
        } else if (taoCans.size() > 0 && knowledgeTags.size() == 0) {
            llKnowledge.setVisibility(View.GONE);
            llTaocan.setVisibility(View.VISIBLE);
            topAdapter.setList(taoCans);
            cachedLs.setAdapter(topAdapter);
        } else if (knowledgeTags.size() > 0 && taoCans.size() == 0) {
            llTaocan.setVisibility(View.GONE);
            llKnowledge.setVisibility(View.VISIBLE);
            adapter.setList(knowledgeTags);
            cachedLsDown.setAdapter(adapter);
        } else {
            localNotask.setVisibility(View.VISIBLE);
            scollView.setVisibility(View.GONE);
            activity.initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload, so deletions made elsewhere are reflected.
        if (first) {
            initData();
        }
        first = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.local_notask:

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(DeleteEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        switch (parent.getId()) {
            case R.id.cached_ls:
                Intent intent = new Intent();
                // Knowledge type 1 opens the package's course list by packageId and title; any
                // other value plays the course directly with isPlayFromLoacl set.
                if (taoCans.get(position).getKnowledgeType() == 1) {
                    intent.setClass(getActivity(), CachedCourseActivity.class);
                    intent.putExtra("packageId", taoCans.get(position).getId());
                    intent.putExtra("title", taoCans.get(position).getName());
                } else {
                    intent.setClass(getActivity(), PlayActivity.class);
                    intent.putExtra("courseId", taoCans.get(position).getId());
                    intent.putExtra("endDate", taoCans.get(position).getEndDate());
                    intent.putExtra("isPlayFromLoacl", true);
                }

                startActivity(intent);
                break;
            case R.id.cached_ls_down:
                Intent play = new Intent(getActivity(), PlayActivity.class);
                // The extras come from the tapped KnowledgeTag; its star count is passed under the
                // key startNum.
                play.putExtra("knowledgeId", knowledgeTags.get(position).getKnowledgeTagId());
                play.putExtra("type", knowledgeTags.get(position).getType());
                play.putExtra("startNum", knowledgeTags.get(position).getStars());
                play.putExtra("endDate", knowledgeTags.get(position).getEndDate());
                startActivity(play);

                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        switch (parent.getId()) {
            case R.id.cached_ls://套餐
                // position is final so the dialog callback can still read the row it was opened
                // for.
                DialogManager.showNormalDialog(getActivity(), "确定要删除吗", "提示", "取消", "确定", new DialogManager.CustomDialogCloseListener() {
                    @Override
                    public void yesClick() {
                        // Deletes, reloads this fragment, then posts a DeleteEvent for other
                        // subscribers, which also makes this fragment reload a second time.
                        db.deleteCourse(SharedPrefHelper.getInstance(getActivity()).getUserId(), taoCans.get(position));
                        initData();
                        EventBus.getDefault().post(new DeleteEvent());
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;

            case R.id.cached_ls_down://知识点
                DialogManager.showNormalDialog(getActivity(), "确定要删除吗", "提示", "取消", "确定", new DialogManager.CustomDialogCloseListener() {
                    @Override
                    public void yesClick() {
                        db.deleteKnowledgeTag(SharedPrefHelper.getInstance(getActivity()).getUserId(), knowledgeTags.get(position));
                        initData();
                        EventBus.getDefault().post(new DeleteEvent());
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;
        }
        // Returning true consumes the long press so no item click follows it.
        return true;
    }
}
