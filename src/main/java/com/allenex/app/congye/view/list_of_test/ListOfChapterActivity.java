/*
 * Lists chapters and their knowledge items for one exam type in an expandable list, and starts an
 * exam for a tapped item. onCreate attaches the presenter; then initData reads examType from the
 * intent and stores it as the main type id. Next, initView, which needs both examType and the
 * empty mlist, sets up the views and asks the presenter for data. The presenter answers through
 * setData, noData or showError, and each of these clears the refresh spinner or the loading
 * overlay. Tapping an item writes the exam tag, examination id and chapter id and name into shared
 * preferences, then starts ExamActivity without extras.
 */
package com.allenex.app.congye.view.list_of_test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.list_of_test.adapter.ListOfChapterAdapter;
import com.allenex.app.congye.view.list_of_test.bean.ChapterList;
import com.allenex.app.congye.view.list_of_test.iview.ListOfChapterView;
import com.allenex.app.congye.view.list_of_test.presenter.ListOfChapterPresenter;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.app.congye.widget.MyExpandableListView;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;

public class ListOfChapterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ListOfChapterView {
    /**
     * When examType equals this value, the use_cycle view is hidden and errors are passed to
     * presenter.onError instead of showing the error page.
     */
    public static final String TEST_OF_CHAPTER = "53";

    @Bind(R.id.expandableListView)
    MyExpandableListView listView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.top_title_left)
    ImageView backIcon;

    private ListOfChapterPresenter presenter;
    private ListOfChapterAdapter adapter;
    /**
     * One list instance lasts the activity's life. setData refills it in place, so the adapter
     * built on it in initView sees the new rows after notifyDataSetChanged.
     */
    private List<ChapterList.ChapterListBean> mlist;

    private EmptyViewLayout emptyViewLayout;

    private String examType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_chapter);
        ButterKnife.bind(this);
        presenter = new ListOfChapterPresenter();
        // Attached before initView calls getData, so the presenter has a view to report results
        // to.
        presenter.attachView(this);
        presenter.init();
        // Built before initView, whose showLoading call goes through this layout.
        emptyViewLayout = new EmptyViewLayout(this, swipeRefreshLayout);
        emptyViewLayout.setEmptyImageId(R.drawable.list_of_test_empty_icon);
        // Order matters: initView switches on examType, and a switch on a null String throws
        // NullPointerException, so initData must run first and the examType extra is required.
        initData();
        initView();
    }

    @Override
    public void initView() {
        switch (examType) {
            case TEST_OF_CHAPTER:
                findViewById(R.id.use_cycle).setVisibility(View.GONE);
                break;
            default:
                findViewById(R.id.use_cycle).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.top_title_text))
                .setText(getIntent().getStringExtra("examName"));
        backIcon.setImageResource(R.drawable.titlebar_back_icon);
        backIcon.setOnClickListener(this);
        backIcon.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.lightgreen, R.color.color_primary,
                R.color.color_primary_light);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        scrollView.smoothScrollTo(0, 0);

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Accordion behaviour: expanding group 2 collapses groups 0, 1, 3 and onward, so
                // each expansion leaves only the chosen group open.
                for (int i = 0; i < mlist.size(); i++) {
                    if (groupPosition != i) {
                        listView.collapseGroup(i);
                    }
                }
            }

        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // The exam screen gets no extras from this intent; the selection is passed by
                // writing the exam tag, ids and chapter name into shared preferences first.
                SharedPrefHelper.getInstance(ListOfChapterActivity.this).setExamTag(Constants.EXAM_TAG_ABILITY);
                SharedPrefHelper.getInstance(ListOfChapterActivity.this).setExaminationId(mlist
                        .get(groupPosition).getKnowledgeList().get(childPosition).getExaminationId() + "");
                SharedPrefHelper.getInstance(ListOfChapterActivity.this).setSectionId(mlist.get(groupPosition)
                        .getChapterId());
                SharedPrefHelper.getInstance(ListOfChapterActivity.this).setSectionName(mlist.get(groupPosition)
                        .getChapterName());
                Intent intent = new Intent(ListOfChapterActivity.this, ExamActivity.class);
                startActivity(intent);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        adapter = new ListOfChapterAdapter(this, mlist);
        listView.setAdapter(adapter);
        // The overlay stays until setData or an error replaces it; a pull-to-refresh uses the
        // spinner instead, and setData tells the two apart through isRefreshing.
        showLoading();
        presenter.getData();

    }

    @Override
    public void initData() {
        mlist = new ArrayList<>();
        examType = getIntent().getStringExtra("examType");
        SharedPrefHelper.getInstance(this).setMainTypeId(examType);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        presenter.getData();
    }

    @Override
    public void setData(ChapterList chapterList) {
        // Only one indicator is active per load, so only that one is cleared: the spinner for a
        // pull refresh, the overlay for the first load.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            hideLoading();
        }
        // Cleared and refilled, not reassigned, because the adapter and the expand listener both
        // read this same list.
        mlist.clear();
        mlist.addAll(chapterList.getChapterList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // Errors for this exam type go to the presenter, and no error page is shown here.
        if (examType.equals(TEST_OF_CHAPTER)) {
            presenter.onError(new Exception(message));
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            emptyViewLayout.showError();
        }
    }

    @Override
    public void noData() {
        // The spinner is stopped before the empty page is shown, so a refresh that returns nothing
        // does not keep spinning.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        emptyViewLayout.showEmpty();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_left:
                finish();
                break;
            default:
                break;
        }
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
    public Context context() {
        return this;
    }

    @Override
    public String getExamType() {
        return examType;
    }

    @Override
    public void onDestroy() {
        // Detaches the view before the activity is torn down, so the presenter no longer points at
        // it.
        presenter.detachView();
        super.onDestroy();
    }
}
