/*
 * Sends the view's username and password as a login request. On success it saves the returned user
 * id and token with the typed username, marks the user logged in, and then calls the view's
 * intent.
 */
package com.allenex.app.congye.persenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenex.app.congye.view.user.LoginView;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

/**
 * 登录：成功后保存用户 id、token 和登录名，交给 view 跳转
 */
public class LoginPersenter extends BasePersenter<LoginView> {

    @Override
    public void getData() {
        getMvpView().showLoading();
        apiModel.getData(ApiClient.getClient().login(ParamsUtils.login(getMvpView().username(), getMvpView().password())));
    }

    @Override
    public void setData(String obj) {
        BaseBean base = JSON.parseObject(obj, BaseBean.class);
        if (base.getResult().getCode() != 1000) {
            // Failures show the server's own message, and nothing is saved.
            getMvpView().showError(base.getResult().getMsg());
            return;
        }
        JSONObject body = JSON.parseObject(base.getBody());
        SharedPrefHelper sp = SharedPrefHelper.getInstance(getMvpView().context());
        sp.setUserId(body.getString("userId"));
        sp.setAccessToken(body.getString("token"));
        // The username comes from the view, not from the response.
        sp.setLoginUsername(getMvpView().username());
        // The login flag is set only after the id and token are stored.
        sp.setIsLogin(true);
        getMvpView().hideLoading();
        // Loading is hidden before navigating; on failure, showError is the only view call made
        // here.
        getMvpView().intent();
    }
}
