/*
 * Shows a paged list of exams for the exam type given in the launching intent, with
 * pull-to-refresh and load-more. onCreate stores the type, attaches a ListOfTestPresenter, sets up
 * the views and the adapter, then asks the presenter for data. setData, noData and showError are
 * the view callbacks for a result, and they branch on the isRefresh and isLoadMore flags, which
 * mark the kind of request in flight. currentPage moves forward on load-more and back on failure.
 * Tapping a row saves the chosen exam in SharedPrefHelper and opens ExamActivity.
 */
package com.allenex.app.congye.view.list_of_test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.list_of_test.adapter.BaseQuickAdapter;
import com.allenex.app.congye.view.list_of_test.adapter.ListOfTestAdapter;
import com.allenex.app.congye.view.list_of_test.animator.OnIsRefreshListener;
import com.allenex.app.congye.view.list_of_test.animator.OnItemClickListener;
import com.allenex.app.congye.view.list_of_test.bean.ListOfTestBean;
import com.allenex.app.congye.view.list_of_test.iview.ListOfTestView;
import com.allenex.app.congye.view.list_of_test.presenter.ListOfTestPresenter;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

public class ListOfTestActivity extends BaseActivity implements ListOfTestView
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnIsRefreshListener {

    @Bind(R.id.top_title_left)
    ImageView backIcon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ListOfTestPresenter presenter;
    private ListOfTestAdapter adapter;
    private List<ListOfTestBean.ExaminationListBean> data;
    private ListOfTestBean bean;

    /**
     * The page the next request asks for, exposed through getCurrentPage. It starts at 1 and is
     * reset to 1 on refresh.
     */
    private int currentPage = 1;
    private int totalPage;
    public static final int PAGE_SIZE = 20;

    private View notLoadingView;

    /**
     * At most one of these flags is set by this class at a time. onRefresh refuses to start while
     * a load-more is in flight.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    /**
     * Holds the page that was current before a refresh, so a failed refresh can restore it.
     */
    private int errorPage = 1;
    private EmptyViewLayout emptyViewLayout;

    private String examType;
    /**
     * Exam type compared with examType to choose the header handling and the first-load error
     * path.
     */
    public static final String LIST_OF_TEST = "54";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_test);
        ButterKnife.bind(this);
        examType = getIntent().getStringExtra("examType");
        // The exam type is saved before the presenter is created.
        SharedPrefHelper.getInstance(this).setMainTypeId(examType);
        // Order matters: the presenter must exist before initData calls getData, and initView must
        // create emptyViewLayout before showLoading uses it.
        initPresenter();
        initView();
        initAdapter();
        initData();
    }

    private void initPresenter() {
        presenter = new ListOfTestPresenter();
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.top_title_text)).setText(getIntent().getStringExtra("examName"));
        backIcon.setImageResource(R.drawable.titlebar_back_icon);
        // Clicks on the back icon reach onClick, which finishes the activity.
        backIcon.setOnClickListener(this);
        backIcon.setVisibility(View.VISIBLE);
        emptyViewLayout = new EmptyViewLayout(this, swipeRefreshLayout);
        emptyViewLayout.setEmptyImageId(R.drawable.list_of_test_empty_icon);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.lightgreen, R.color.color_primary,
                R.color.color_primary_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data list at the clicked position.
                ListOfTestBean.ExaminationListBean test = (ListOfTestBean.ExaminationListBean) adapter.getData().get(position);
                // Marks the exam as an ability exam with this examination id, and blanks the
                // section id and name before ExamActivity starts.
                SharedPrefHelper.getInstance(ListOfTestActivity.this).setExamTag(Constants.EXAM_TAG_ABILITY);
                SharedPrefHelper.getInstance(ListOfTestActivity.this).setExaminationId(test.getExaminationId() +"");
                SharedPrefHelper.getInstance(ListOfTestActivity.this).setSectionId("");
                SharedPrefHelper.getInstance(ListOfTestActivity.this).setSectionName("");

                Intent intent = new Intent(ListOfTestActivity.this, ExamActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getData();
    }

    private void initAdapter(){
        adapter = new ListOfTestAdapter(R.layout.list_of_test_item_layout, data, this);
        adapter.openLoadAnimation();
        // Turns on load-more with the page size of 20, so the adapter can request the next page
        // through onLoadMoreRequested.
        adapter.openLoadMore(PAGE_SIZE);
        View headView = getLayoutInflater().inflate(R.layout.list_of_test_head_view, null);
        // When examType equals LIST_OF_TEST, the use_cycle part of the header is hidden, and the
        // header, then empty, is not added.
        if (LIST_OF_TEST.equals(examType)) {
            headView.findViewById(R.id.use_cycle).setVisibility(View.GONE);
        } else {
            adapter.addHeaderView(headView);
        }
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(ListOfTestBean bean) {
        this.bean = bean;
        // totalPage is updated on every response and decides when the load-more branch adds the
        // end footer.
        totalPage = bean.getTotalPage();
        if (isRefresh){
            // A refresh replaces all rows, re-enables load-more and drops any end footer left from
            // an earlier last page.
            adapter.setNewData(bean.getExaminationList());
            adapter.openLoadMore(PAGE_SIZE);
            adapter.removeAllFooterView();
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
        }
        else if (isLoadMore){
            adapter.addData(bean.getExaminationList());
            isLoadMore = false;
            //到了最后一页
            if(currentPage >= totalPage) {
                adapter.loadComplete();
                // The footer view is inflated once and reused by both setData and noData.
                if (notLoadingView == null) {
                    notLoadingView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                }
                adapter.addFooterView(notLoadingView);
            }
        }
        else {
            // First load: the loading state is swapped for the list content.
            hideLoading();
            adapter.setNewData(bean.getExaminationList());
            adapter.openLoadMore(PAGE_SIZE);
            adapter.removeAllFooterView();
        }
    }


    @Override
    public void onRefresh() {
        // A refresh during load-more is cancelled at once, so the two flags are never set
        // together.
        if (isLoadMore) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Example: refreshing on page 4 stores 4 in errorPage and requests page 1. If it fails,
        // showError puts currentPage back to 4.
        errorPage = currentPage;
        currentPage = 1;
        isRefresh = true;
        swipeRefreshLayout.setRefreshing(true);
        presenter.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // The page is raised before getData, so getCurrentPage returns the new page while that
        // request runs.
        currentPage ++;
        presenter.getData();
    }

    @Override
    public void showError(String message) {
        // For a failed first load of LIST_OF_TEST the error goes to the presenter. A failed
        // refresh or load-more runs the page and flag handling below, as for the other types.
        if (LIST_OF_TEST.equals(examType) && !isRefresh && !isLoadMore){
            presenter.onError(null);
        }else {
            if (isLoadMore){
                // Example: a failed request for page 3 sets currentPage back to 2, so the next
                // load-more asks for page 3 again.
                currentPage --;
                isLoadMore = false;
                adapter.showLoadMoreFailedView();
            }else {
                if (isRefresh){
                    isRefresh = false;
                    currentPage = errorPage;
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(this, "数据更新失败", Toast.LENGTH_SHORT).show();
                }else {
                    // A failed first load for other types shows the error state of
                    // emptyViewLayout.
                    emptyViewLayout.showError();
                }
            }
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void noData() {
        if (isRefresh){
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
            // A refresh with no rows replaces the list with the empty state.
            emptyViewLayout.showEmpty();
        }
        else if (isLoadMore){
            // An empty load-more page is treated as the end. The page counter steps back and the
            // end footer is shown.
            currentPage --;
            isLoadMore = false;
            adapter.loadComplete();
            if(notLoadingView == null) {
                notLoadingView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
            }
            adapter.addFooterView(notLoadingView);
        }
        else {
            emptyViewLayout.showEmpty();
        }
    }

    private void showNoData() {

    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public String getExamType() {
        return examType;
    }

    @Override
    public void showLoading() {
        // Loading and content states are both drawn by emptyViewLayout, which wraps
        // swipeRefreshLayout.
        emptyViewLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyViewLayout.showContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_title_left:
                finish();
                break;
        }
    }

    @Override
    public Context context() {
        return ListOfTestActivity.this;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
