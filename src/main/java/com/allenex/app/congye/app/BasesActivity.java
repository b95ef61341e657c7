package com.allenex.app.congye.app;

import android.support.v4.app.FragmentActivity;

/**
 * 登录页的基类
 */
public class BasesActivity extends FragmentActivity {
}
