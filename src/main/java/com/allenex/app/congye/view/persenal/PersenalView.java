/*
 * MVP view for the personal center, adding one callback that receives the loaded user info.
 */
package com.allenex.app.congye.view.persenal;

import com.allenex.mainclient.model.bean.user.UserInfo;
import com.allenex.mainclient.model.mvp.MvpView;

/**
 * 个人中心：显示用户信息
 */
public interface PersenalView extends MvpView {
    void show(UserInfo userInfo);
}
