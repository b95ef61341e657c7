/*
 * Shows course sections and their knowledge tags in a floating-group expandable list under
 * pull-to-refresh. On creation it attaches a CourseChapterVideoPersenter to itself, wires the
 * views, and asks the presenter for data. The presenter answers through showData, showError,
 * showEmpty or showNetError, which switch the states of an EmptyViewLayout wrapped around the
 * refresh layout. Each showData call builds a new adapter over the received list and keeps that
 * list for click handling. Tapping a tag plays it in PlayActivity when it is free, or bought and
 * not overdue; otherwise it opens the tag's purchase page in WebViewActivity. An analytics event
 * is logged either way.
 */
package com.allenex.app.congye.view.classroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.persenter.CourseChapterVideoPersenter;
import com.allenex.app.congye.view.classroom.adapter.ChapterListAdapter;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.adapter.WrapperExpandableListAdapter;
import com.allenex.app.congye.view.play.widget.FloatingGroupExpandableListView;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.bean.course.KnowledgeTagDto;
import com.allenex.mainclient.model.bean.course.SectionVideo;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 课堂-课程目录Fragment
 */

public class ChapterListFragment extends BaseFragment implements ChapterListView {
    /**
     * Root of the inflated layout; initView finds every widget through it, so it must be set
     * first.
     */
    private View convertView;

    private FloatingGroupExpandableListView floatingGroupExpandableListView;
    private SwipeRefreshLayout swipeRefreshLayout;//下拉刷新

    private EmptyViewLayout emptyViewLayout;

    private CourseChapterVideoPersenter courseChapterVideoPersenter;// 课程目录Persenter--Mvp的P层

    private ChapterListAdapter chapterListAdapter;
    /**
     * The same list the adapter shows; the child-click handler maps group and child positions into
     * it.
     */
    private List<SectionVideo> sectionVideoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.tab_ketang_chapterlist, container, false);

        courseChapterVideoPersenter = new CourseChapterVideoPersenter();
        // The presenter is attached before initData because getData reports back through this
        // view, and initView runs first so the widgets those callbacks touch already exist.
        courseChapterVideoPersenter.attachView(this);
        initView();
        initData();
        return convertView;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.tab_ketang_chapterlist_freshlayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads all sections through the presenter, and showData or showError
                // stops the spinner.
                initData();
            }
        });

        floatingGroupExpandableListView = (FloatingGroupExpandableListView) convertView.findViewById(R.id.tab_ketang_chapterlist_exlv);
        floatingGroupExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Free tags go straight to playback, whatever their bought or overdue flags are.
                if (sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getIsFree()) {
                    //免费
                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                    intent.putExtra("knowledgeId", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTagId());

                    // The whole KnowledgeTagDto is passed as a fastjson string alongside its
                    // separate fields.
                    intent.putExtra("courseBean", JSON.toJSONString(sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition)));
                    intent.putExtra("knowledgeName", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTag());
                    intent.putExtra("sectionId", sectionVideoList.get(groupPosition).getSectionId());
                    intent.putExtra("sectionName", sectionVideoList.get(groupPosition).getSectionName());
                    intent.putExtra("isFromKetang", true);
                    // Prefixing an empty string turns the type into text, so type 2 is sent as
                    // "2".
                    intent.putExtra("type", "" + sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getType());
                    intent.putExtra("startNum", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeLevel());

                    intent.putExtra("endDate", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getEndDate());

                    getActivity().startActivity(intent);
                    MobclickAgent.onEvent(getActivity(),"classroom_chapterlist_to_play");
                } else {
                    //已购买且未过期
                    if (sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getIsBuy() && !sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getIsOverdue()) {
                        Intent intent = new Intent(getActivity(), PlayActivity.class);
                        intent.putExtra("courseBean", JSON.toJSONString(sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition)));
                        intent.putExtra("knowledgeId", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTagId());
                        intent.putExtra("knowledgeName", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTag());
                        intent.putExtra("sectionId", sectionVideoList.get(groupPosition).getSectionId());
                        intent.putExtra("sectionName", sectionVideoList.get(groupPosition).getSectionName());
                        intent.putExtra("startNum", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeLevel());
                        intent.putExtra("isFromKetang", true);
                        intent.putExtra("type", "" + sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getType());

                        intent.putExtra("endDate", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getEndDate());
                        getActivity().startActivity(intent);
                        MobclickAgent.onEvent(getActivity(),"classroom_chapterlist_to_play");
                    } else {
                        //未购买,或者购买已过期，去购买
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // The payment source is stored as cart before the page opens.
                        SharedPrefHelper.getInstance(getActivity()).setPayFromWay("cart");//支付来源
                        // The buy page URL is the tag's mUrl with its knowledge-tag id appended
                        // directly, with no separator added.
                        intent.putExtra("app_webview_url", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getmUrl() + sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTagId());
                        intent.putExtra("app_webview_title", sectionVideoList.get(groupPosition).getKnowledgeTagDtos().get(childPosition).getKnowledgeTag());
                        getActivity().startActivity(intent);
                        MobclickAgent.onEvent(getActivity(),"classroom_chapterlist_to_buy");
                    }
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        // The error button and the empty button both retry by reloading through initData.
        emptyViewLayout = new EmptyViewLayout(getActivity(), swipeRefreshLayout);
        emptyViewLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        emptyViewLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        courseChapterVideoPersenter.getData();
    }

    @Override
    public void showData(List<SectionVideo> data) {
        swipeRefreshLayout.setRefreshing(false);
        sectionVideoList = data;
        // A fresh adapter and wrapper replace the old ones on every load, so previously expanded
        // groups are not kept.
        chapterListAdapter = new ChapterListAdapter(getActivity(), data, true);
        WrapperExpandableListAdapter wrapperExpandableListAdapter = new WrapperExpandableListAdapter(chapterListAdapter);
        floatingGroupExpandableListView.setAdapter(wrapperExpandableListAdapter);
        // Only a non-empty result opens its first group.
        if (data.size() > 0) {
            floatingGroupExpandableListView.expandGroup(0);//默认第一个展开
        }



        // The content view is shown even for an empty list, since showEmpty is a separate
        // callback.
        hideLoading();
    }


    @Override
    public void showLoading() {
        emptyViewLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyViewLayout.showContentView();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Stops any running pull-to-refresh, shows the error state whose button retries, and
        // toasts the message.
        swipeRefreshLayout.setRefreshing(false);
        emptyViewLayout.showError();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showEmpty() {
        emptyViewLayout.showEmpty();
    }

    @Override
    public void showNetError() {
        emptyViewLayout.showNetErrorView();
    }
}
