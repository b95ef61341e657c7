/*
 * Contract through which a login presenter reads credentials and triggers navigation.
 */
package com.allenex.app.congye.view.user;

import com.allenex.mainclient.model.mvp.MvpView;

public interface LoginView extends MvpView{
    String username();
    String password();
    void intent();
}
