/*
 * MVP view contract for feedback, exposing the entered text through getContent.
 */
package com.allenex.app.congye.view.setting.views;

import com.allenex.mainclient.model.mvp.MvpView;

public interface FeedBackView extends MvpView{
    void setData();
    String getContent();
}
