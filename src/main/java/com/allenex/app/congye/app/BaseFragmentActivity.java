package com.allenex.app.congye.app;

/**
 * 含 Fragment 的页面基类
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
