/*
 * Declares a view contract exposing adapter setup and the view's Intent.
 */
package com.allenex.app.congye.view.exam.activity.myfault;

import android.content.Intent;

import com.allenex.mainclient.model.mvp.MvpView;

public interface MyFaultView  extends MvpView {

    void initAdapter();
    Intent getTheIntent();
}
