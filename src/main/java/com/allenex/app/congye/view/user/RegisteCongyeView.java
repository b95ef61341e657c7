/*
 * Contract for the registration screen: three getters hand raw form input to the presenter, and
 * two callbacks report its outcome.
 */
package com.allenex.app.congye.view.user;

import com.allenex.mainclient.model.mvp.MvpView;

/**
 * 注册页：RegisteCongyePersenter 从这里读手机号、密码和验证码
 */
public interface RegisteCongyeView extends MvpView {
    String phoneNum();

    String psw();

    String validNum();

    void registeSuccess();

    /**
     * 验证码已发送：开始重新发送的倒计时
     */
    void switchBtStatus();
}
