package com.allenex.app.congye.view.exam;

import android.app.Activity;

/**
 * 做题页（此处只注册，做题的内容不在本工程中）
 */
public class ExamActivity extends Activity {
}
