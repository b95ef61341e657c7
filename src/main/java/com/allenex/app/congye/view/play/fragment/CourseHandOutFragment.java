/*
 * Hosts a handout page in a WebView built in code, not from a layout. The URL can arrive before or
 * after the view exists. setCourseHandOutUrl stores it, and it is loaded in onCreateView, or at
 * once if the view already exists.
 */
package com.allenex.app.congye.view.play.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allenex.app.congye.app.BaseFragment;

/**
 * 播放页的讲义页：在 WebView 里打开课件的讲义
 */
public class CourseHandOutFragment extends BaseFragment {
    private WebView webView;
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created per onCreateView, so webView stays null until the fragment has built its view.
        webView = new WebView(getActivity());
        initView();
        initData();
        return webView;
    }

    @Override
    public void initView() {
        // A WebViewClient keeps link clicks inside this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // url stays null until setCourseHandOutUrl is called, and then nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 页面还没建好时先记下，建好后打开
     */
    public void setCourseHandOutUrl(String url, boolean isCanChangeProgress) {
        this.url = url;
        // Before onCreateView the URL is only stored; onCreateView then loads it through initData.
        if (webView != null) {
            initData();
        }
    }

    /**
     * 讲义随视频进度滚动；本工程没有播放器，不会有进度传来
     */
    public void setWebViewProgress(long position) {
    }

    @Override
    public void onClick(View v) {
    }
}
