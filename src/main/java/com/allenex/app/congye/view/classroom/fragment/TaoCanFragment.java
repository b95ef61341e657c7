/*
 * Shows the TaoCan list in a ListView wrapped by an EmptyViewLayout that switches between loading,
 * content, empty and error states. A TaoCanPersenter is attached in onCreateView, asked for data,
 * and detached in onDestroyView, and it reports back through the TaoCanView methods. The empty and
 * error buttons both reload by calling initData again.
 */
package com.allenex.app.congye.view.classroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.persenter.TaoCanPersenter;
import com.allenex.app.congye.view.classroom.adapter.TaoCanAdapter;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.bean.course.TaoCanBean;

import java.util.List;

/**
 * 课堂-套餐：当前科目在售的套餐
 */
public class TaoCanFragment extends BaseFragment implements TaoCanView {
    private ListView listView;
    private EmptyViewLayout emptyViewLayout;
    private TaoCanPersenter persenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_ketang_taocan, container, false);
        listView = (ListView) view.findViewById(R.id.tab_ketang_taocan_lv);
        // The presenter is attached before initView and initData, so getData already has a view to
        // report to.
        persenter = new TaoCanPersenter();
        persenter.attachView(this);
        initView();
        initData();
        return view;
    }

    @Override
    public void initView() {
        // Must exist before initData, since showLoading and the other state callbacks all use it.
        emptyViewLayout = new EmptyViewLayout(getActivity(), listView);
        emptyViewLayout.setErrorButtonClickListener(this);
        emptyViewLayout.setEmptyButtonClickListener(this);
    }

    @Override
    public void initData() {
        persenter.getData();
    }

    @Override
    public void onClick(View v) {
        initData();
    }

    @Override
    public void showData(List<TaoCanBean> data) {
        listView.setAdapter(new TaoCanAdapter(getActivity(), data));
        emptyViewLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        emptyViewLayout.showEmpty();
    }

    @Override
    public void showNetError() {
        emptyViewLayout.showNetErrorView();
    }

    @Override
    public void showLoading() {
        emptyViewLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader shows the content view, the same state that showData ends in.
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
        // The message is not shown; only the generic error state is.
        emptyViewLayout.showError();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Paired with the attachView in onCreateView.
        persenter.detachView();
        super.onDestroyView();
    }
}
