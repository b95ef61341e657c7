package com.allenex.app.congye.view.exam.activity.myfault;

import android.app.Activity;

/**
 * 错题本（此处只注册，其内容不在本工程中）
 */
public class MyFaultActivity extends Activity {
}
