/*
 * Shows the home page: a pull-to-zoom list of exam types and chapters for the chosen subject, a
 * title bar that fades in as the list scrolls, loading and no-content layouts, and a banner to
 * continue the last answered paper. onCreateView binds views, attaches a HomePagePersenter and
 * calls initView, then initData. The presenter asks for data only while the isDateConnect guard is
 * open, and answers through setData; showError can also feed it the cached JSON for the subject.
 * onResume reloads the title, the list and the banner each time the fragment is shown. Views are
 * bound only until onDestroyView, so late callbacks check for unbound views.
 */
package com.allenex.app.congye.view.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.scanning.CaptureActivity;
import com.allenex.app.congye.utils.NetworkUtil;
import com.allenex.app.congye.view.classroom.subject.SubjectActivity;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.exam.bean.AnswerLog;
import com.allenex.app.congye.view.exam.db.AnswerLogDB;
import com.allenex.app.congye.view.home.adapter.HomePageListAdapter;
import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;
import com.allenex.app.congye.view.home.view.HomePageView;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.widget.parallaxviewpager.PullZoomListViewHome;
import com.allenex.app.congye.widget.statusbar.Utils;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

public class HomePageFragment extends BaseFragment implements HomePageView, PullZoomListViewHome.PullToZoomListViewListener {
    private View view;
    /**
     * Created and attached in onCreateView. Every network request goes through it, and it reads
     * the guard and the subject id back through the HomePageView methods.
     */
    private HomePagePersenter persenter;
    private MainActivity activity;
    @Bind(R.id.status_bar_fix)
    View statusBarFix;//状态栏
    @Bind(R.id.top_title_bar_view)
    View topView;
    @Bind(R.id.recyclerView)
    PullZoomListViewHome recyclerView;
    /**
     * Built in initView with the handler, and set on the list only once setData receives non-empty
     * exam types.
     */
    HomePageListAdapter adapter;
    @Bind(R.id.course_fragment_exam_rl)
    RelativeLayout courseFragmentExamRl;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.top_middle_img)
    ImageView topMiddleImg;//下拉圆箭头
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;//头
    @Bind(R.id.img_continuepaper)
    ImageView imgContinuepaper;
    @Bind(R.id.tv_continu_title)
    TextView tvContinuTitle;
    @Bind(R.id.probar)
    ProgressBar probar;
    @Bind(R.id.empty_layout_loading_img)
    ImageView emptyLayoutLoadingImg;
    @Bind(R.id.app_loading_tv)
    TextView appLoadingTv;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.app_no_tv)
    TextView appNoTv;
    @Bind(R.id.ll_nodate)
    LinearLayout llNodate;
    @Bind(R.id.top_title_right)
    ImageView topTitleRight;
    private String subjectId;
    /**
     * Filled in by the handler below when it gets a message: the first visible list position and
     * the top offset of the first child, or 0 when the list has no children.
     */
    private int index;
    private int top;
    private AnswerLog answerLog;
    private AnswerLogDB answerLogDB;
/**
 * Scroll distance in pixels over which the title bar fades from transparent to opaque; see
 * onScollTo.
 */
int headHeight=300;
    /**
     * Created with the no-argument constructor, so it runs on the thread that creates the
     * fragment. It is passed to the adapter in initView and also runs the delayed reload in
     * onLoadRefresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            index = recyclerView.getFirstVisiblePosition();

            View v = recyclerView.getChildAt(0);

            top = (v == null) ? 0 : v.getTop();
        }
    };
    private boolean isDateConnect=true;//设置服务器未未成功请求成功前不能重复请求数据，否则会造成重复加载数据。

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The check below removes the view from any parent before the
        // fragment returns it.
        view = inflater.inflate(R.layout.homepage_fragment, null);
        ButterKnife.bind(this, view);
        persenter = new HomePagePersenter();
        persenter.attachView(this);
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        // The home page counts as past the first launch once it is created. When either the stored
        // subject id or name is empty, a default pair is written and the subject list is fetched.
        // The fetch is asynchronous, so initView and initData below still use the default, and the
        // list's first subject only applies on a later read.
        SharedPrefHelper.getInstance(getActivity()).setFirstIn(false);
        if (TextUtils.isEmpty(SharedPrefHelper.getInstance(getActivity()).getSubjectId())|| TextUtils.isEmpty(SharedPrefHelper.getInstance(getActivity()).getSubjectName())) {
            SharedPrefHelper.getInstance(getActivity()).setSubjectId("72872");
            SharedPrefHelper.getInstance(getActivity()).setSubjectName("会计基础");
            getSubjectDates();
        }
        initView();
        initData();
        return view;
    }

    private void getSubjectDates() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            persenter.getSubjectData();
        }
    }

    @Override
    public void initView() {
        // Read once here. Before each request, the presenter's getData overwrites it with the id
        // stored at that moment.
        subjectId = SharedPrefHelper.getInstance(getActivity()).getSubjectId();
        // The fragment itself handles all six clicks in onClick. The list reports scrolling and
        // pull-to-refresh through the listener set below.
        topTitleRight.setOnClickListener(this);
        topMiddleImg.setVisibility(View.VISIBLE);
        rlTitle.setOnClickListener(this);
        tvContinuTitle.setOnClickListener(this);
        llEmpty.setOnClickListener(this);
        llNodate.setOnClickListener(this);
        imgContinuepaper.setOnClickListener(this);
        setTranslucentStatus();
        recyclerView.setPullToZoomListViewListener(this);
        adapter = new HomePageListAdapter(getActivity(), handler);
        answerLogDB = new AnswerLogDB(getActivity());
        // The cast assumes the host is MainActivity; onClick and onResume read and write its
        // isVisiable flag.
        activity = ((MainActivity) getActivity());
    }

    /**
     * The presenter's getData reads this guard and closes it before sending a request, and setData
     * and showError reopen it. This keeps getData from starting a second request while one is
     * pending.
     */
    public boolean isCanGetDate() {
        return isDateConnect;
    }

    public void setCanGetDate(boolean canGetDate) {
        isDateConnect = canGetDate;
    }

    @Override
    public void initData() {
        // Without a network the error path runs at once, and it falls back to the cached page for
        // the subject if there is one.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            showLoading();
            persenter.getData();
        } else {
            showError("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_right:
                Intent scan = new Intent(getActivity(), CaptureActivity.class);
                startActivity(scan);
                break;
            case R.id.tv_continu_title:
                // Before ExamActivity opens, the main type and examination ids are cleared and the
                // exam tag is set to the continue constant.
                Intent continuDo = new Intent(getActivity(), ExamActivity.class);
                SharedPrefHelper.getInstance(getActivity()).setMainTypeId("");
                SharedPrefHelper.getInstance(getActivity()).setExaminationId("");
                SharedPrefHelper.getInstance(getActivity()).setExamTag(Constants.EXAM_DO_CONTINUE);
                startActivity(continuDo);
                break;
            case R.id.img_continuepaper:
                // Closing the banner sets the activity's flag to 1. After that, onResume stops
                // looking up the last answer log, and the banner stays hidden while the activity
                // keeps that value.
                activity.isVisiable = 1;
                courseFragmentExamRl.setVisibility(View.GONE);
                break;
            case R.id.ll_empty:
                initData();
                break;
            case R.id.ll_nodate:
                initData();
                break;
            case R.id.rl_title:
                Intent intent=new Intent(getActivity(), SubjectActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and list are refreshed on every resume, including the first, so a subject
        // picked in SubjectActivity shows up on return. On the first show, the guard closed by
        // initData's request drops the fetch from onLoadRefresh unless that request has already
        // been answered.
        String subjectName = SharedPrefHelper.getInstance(getActivity()).getSubjectName();
        topTitleText.setText(subjectName);
        adapter.notifyDataSetChanged();
        recyclerView.numRefresh();
        onLoadRefresh();
        if (activity.isVisiable != 1) {
            String subject = SharedPrefHelper.getInstance(getActivity()).getSubjectId();
            // The last answer log for the user and the current subject decides the banner. With no
            // log it is hidden; otherwise it shows the paper title, prefixed by the section name
            // and a colon when the log has one, e.g. "Unit 1:Paper A".
            answerLog = answerLogDB.findLastAnswerLog(SharedPrefHelper.getInstance(getActivity()).getUserId(), "", subject);
            if (answerLog == null) {
                courseFragmentExamRl.setVisibility(View.GONE);
            } else {

                courseFragmentExamRl.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(answerLog.getSectionName()))
                    tvContinuTitle.setText(answerLog.getExaminationTitle());
                else
                    tvContinuTitle.setText(answerLog.getSectionName() + ":" + answerLog.getExaminationTitle());

            }
        }
    }

    /**
     * Stays true until data or an error arrives, so scrolling during the first load does not
     * change the title bar's alpha.
     */
    private boolean first=true;
    @Override
    public void onScollTo() {
        // 标题栏和状态栏随滚动距离渐变
        float alpha =1.f*getScrollY()/headHeight;
        // Example: a scroll of 150 pixels gives 150/300 = 0.5 alpha. hideLoading first sets both
        // bars to 0, so they fade in as the list moves.
        if(!first){
            topView.setAlpha(alpha);
            statusBarFix.setAlpha(alpha);
        }
    }

    /**
     * @return 滚动的距离
     */
    public int getScrollY() {
        // Only the first child is measured. While row 0 is first visible, the distance is minus
        // its top offset, since the position term is zero; for example, top -120 gives 120. Once
        // any later row is first visible, a fixed 900 is returned, three times headHeight. With no
        // children the result is 0.
        int height = 0;
        View c = recyclerView.getChildAt(0);

        if (c != null) {
            int firstVisiblePosition = recyclerView.getFirstVisiblePosition();
            if(firstVisiblePosition>0){
                height=900;
            }else{
            int top = c.getTop();
            height = -top + firstVisiblePosition * c.getHeight();
            }

        }
        return height;
    }

    @Override
    public void onLoadRefresh() {
        probar.setVisibility(View.VISIBLE);
        // While the list is already refreshing, nothing is scheduled. Otherwise the fetch, or the
        // error path, runs 500 ms later on the handler.
        if (!recyclerView.isRefreshing()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        persenter.getData();
                    } else {
                        showError("");
                    }
                }
            },500);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A posted reload or scroll message would otherwise run on the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus() {
        // On KitKat and later, the placeholder view is given the status bar height reported by
        // Utils and made fully opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Utils.getStatusHeight(getActivity())));
            statusBarFix.setAlpha(1);
        }
    }


    @Override
    public void setData(List<ExamTypeDomain> domains, List<ChapterDomain> list) {
        // Receiving data ends the first-load state and reopens the request guard. With null or
        // empty domains the adapter keeps its old rows and the no-content layout shows. A reply
        // that arrives after onDestroyView has unbound the views changes nothing else.
        first=false;
        isDateConnect=true;
        if (recyclerView == null) {
            return;
        }
        // Non-empty exam types replace the adapter's rows and set the adapter on the list.
        // Chapters are passed along as given.
        if(domains != null && domains.size() >0){
            adapter.setData(domains,list);
            recyclerView.setAdapter(adapter);
        }else{
            appNoTv.setText("暂无内容");
            llNodate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getSubjectId() {
        return subjectId;
    }

    @Override
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void showLoading() {
        // The loading layout replaces the no-content layout and its image's drawable is started.
        // That drawable must be an AnimationDrawable, or the cast fails.
        llEmpty.setVisibility(View.VISIBLE);
        llNodate.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) emptyLayoutLoadingImg.getDrawable();
        // 开始动画。
        animationDrawable.start();
    }

    @Override
    public void hideLoading() {
        // topView stands in for all the bound views, so after unbind the whole method does
        // nothing. Hiding the loading state also makes the title and status bar fully transparent,
        // ready for the scroll fade.
        if (topView != null) {
            topView.setAlpha(0);
            statusBarFix.setAlpha(0);
            llEmpty.setVisibility(View.GONE);
            probar.setVisibility(View.GONE);
            llNodate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        first=false;
        isDateConnect=true;
        hideLoading();
        // The cache is looked up by the currently stored subject. presenter.setData parses it like
        // a normal reply and calls setData on this view when the cached code is 1000. Only when
        // there is no cache and the views are bound does the title become opaque and a message
        // appear, chosen by whether a network is available.
        subjectId = SharedPrefHelper.getInstance(getActivity()).getSubjectId();
        String cacheData = SharedPrefHelper.getInstance(getActivity()).getHomePageCache(subjectId);
        if(!TextUtils.isEmpty(cacheData)){
            persenter.setData(cacheData);
        } else if (topView!=null) {
            topView.setAlpha(1);
            statusBarFix.setAlpha(1);
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                appNoTv.setText("获取数据失败");
                llNodate.setVisibility(View.VISIBLE);
            } else {
                appNoTv.setText("请检查网络");
                llNodate.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public Context context() {
        // The presenter uses this for SharedPrefHelper and request parameters; getActivity returns
        // null once the fragment is detached.
        return getActivity();
    }


}
