package com.allenex.app.congye.view.myorder;

import android.app.Activity;

/**
 * 我的订单（此处只注册，其内容不在本工程中）
 */
public class MyOrderActivity extends Activity {
}
