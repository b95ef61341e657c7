/*
 * Base presenter that builds an ApiModel wired back to itself. Subclasses start requests through
 * apiModel and get the JSON text in setData. A view must be attached before any result arrives.
 */
package com.allenex.mainclient.model.mvp;

/**
 * Presenter 基类：持有 view，请求结果交给 setData，失败交给 onError。
 */
public abstract class BasePersenter<V extends MvpView> implements ResultListener {

    private V mvpView;
    protected ApiModel apiModel = new ApiModel(this);

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public abstract void getData();

    public abstract void setData(String obj);

    @Override
    public void onSuccess(String json) {
        setData(json);
    }

    @Override
    public void onError(Exception e) {
        // Requires an attached view: after detachView, getMvpView returns null here.
        getMvpView().showError(e.getMessage());
    }
}
