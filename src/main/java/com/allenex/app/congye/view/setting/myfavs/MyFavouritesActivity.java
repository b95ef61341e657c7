package com.allenex.app.congye.view.setting.myfavs;

import android.app.Activity;

/**
 * 我的收藏（此处只注册，其内容不在本工程中）
 */
public class MyFavouritesActivity extends Activity {
}
