/*
 * Callback pair through which ApiModel hands a request's outcome to presenters.
 */
package com.allenex.mainclient.model.mvp;

/**
 * 网络请求的结果回调
 */
public interface ResultListener {
    void onSuccess(String json);

    void onError(Exception e);
}
