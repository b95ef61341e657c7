package com.allenex.app.congye.view.play;

import android.app.Activity;

/**
 * 播放页
 */
public class PlayActivity extends Activity {
}
