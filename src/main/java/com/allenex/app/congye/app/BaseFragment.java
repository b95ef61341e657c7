/*
 * Fragment counterpart of BaseActivity, with the same initView/initData contract and click
 * handling plus the shared image loader.
 */
package com.allenex.app.congye.app;

import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The same singleton that AppContext configures at startup, so subclasses can display images
     * without setting it up.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public abstract void initView();

    public abstract void initData();
}
