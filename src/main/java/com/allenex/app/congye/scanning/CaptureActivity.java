package com.allenex.app.congye.scanning;

import android.app.Activity;

/**
 * 扫一扫（此处只注册，其内容不在本工程中）
 */
public class CaptureActivity extends Activity {
}
