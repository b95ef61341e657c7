/*
 * Personal-center tab wired as an MVP view: a PersenalPersenter attached in onCreateView and
 * detached in onDestroyView fetches the user and calls show(). Each resume checks the login flag
 * in shared preferences and either asks the presenter for data or shows the login prompt, so
 * coming back from login updates the name. A click on the cache entry always opens CacheActivity,
 * and a click on the user text opens login only when logged out.
 */
package com.allenex.app.congye.view.persenal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.persenter.PersenalPersenter;
import com.allenex.app.congye.view.setting.cache.CacheActivity;
import com.allenex.app.congye.view.user.LoginActivity;
import com.allenex.mainclient.model.bean.user.UserInfo;
import com.allenex.mainclient.model.local.SharedPrefHelper;

/**
 * 个人中心：登录后显示用户信息，未登录时点击进入登录；离线缓存的入口
 */
public class PersenalFragment extends BaseFragment implements PersenalView {
    private View view;
    private TextView userTv;
    private PersenalPersenter persenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.persenal_fragment, container, false);
        persenter = new PersenalPersenter();
        // Attached before initView, so the presenter has its view by the first onResume.
        persenter.attachView(this);
        initView();
        return view;
    }

    @Override
    public void initView() {
        ((TextView) view.findViewById(R.id.top_title_text)).setText(R.string.main_tab_persenal);
        view.findViewById(R.id.top_title_left).setVisibility(View.GONE);
        userTv = (TextView) view.findViewById(R.id.persenal_user_tv);
        // Both views share this fragment's onClick, which tells them apart by id.
        userTv.setOnClickListener(this);
        view.findViewById(R.id.persenal_cache_tv).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initData() {
        if (SharedPrefHelper.getInstance(getActivity()).isLogin()) {
            persenter.getData();
        } else {
            // When logged out, the login prompt replaces any username shown before.
            userTv.setText(R.string.persenal_login);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.persenal_cache_tv) {
            startActivity(new Intent(getActivity(), CacheActivity.class));
        } else if (!SharedPrefHelper.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void show(UserInfo userInfo) {
        userTv.setText(userInfo.getUsername());
    }

    /**
     * Loading and retry states have no UI on this page.
     */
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onCreateView, so each view creation gets one attach and one
        // detach.
        persenter.detachView();
        super.onDestroyView();
    }
}
