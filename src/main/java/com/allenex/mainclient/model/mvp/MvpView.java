/*
 * Interface each page view implements to show or hide loading and retry states, to show errors,
 * and to supply its Context.
 */
package com.allenex.mainclient.model.mvp;

import android.content.Context;

/**
 * 所有页面 view 的公共接口
 */
public interface MvpView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();
}
