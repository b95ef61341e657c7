/*
 * Abstract activity base: subclasses build their views in initView, load content in initData, and
 * act as their own click listener.
 */
package com.allenex.app.congye.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public abstract void initView();

    public abstract void initData();
}
