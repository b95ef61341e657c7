package com.allenex.app.congye.view.daytest;

import android.app.Activity;

/**
 * 每日一练（此处只注册，其内容不在本工程中）
 */
public class DayTestActivity extends Activity {
}
