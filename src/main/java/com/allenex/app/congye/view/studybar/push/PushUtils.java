/*
 * Opens an app screen chosen by a push payload. getAppInfo reads the "key" field from the JSON
 * text. It maps four PushConstants values to their activities and anything else to MainActivity,
 * then starts that activity in a new task.
 */
package com.allenex.app.congye.view.studybar.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.view.daytest.DayTestActivity;
import com.allenex.app.congye.view.exam.activity.myfault.MyFaultActivity;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.setting.cache.CacheActivity;
import com.allenex.app.congye.view.setting.myfavs.MyFavouritesActivity;
import com.allenex.libs.dongaoumengpushlib.constants.PushConstants;

/**
 * 自定义推送消息：custom 为 {"key": PushConstants 中的一个值}，打开它指的页面，其他的 key 打开主页面
 */
public class PushUtils {

    public static void getAppInfo(Context context, String custom) {
        String key;
        try {
            key = JSON.parseObject(custom).getString("key");
        } catch (Exception e) {
            // A payload that fastjson cannot parse is dropped without opening any screen.
            return;
        }
        Class<?> screen;
        // A switch on a null String throws NullPointerException, so a missing key is turned into
        // an empty string before matching.
        switch (key == null ? "" : key) {
            case PushConstants.MAIN_TO_ERRORBOOT:
                screen = MyFaultActivity.class;
                break;
            case PushConstants.MAIN_TO_COLLCETION:
                screen = MyFavouritesActivity.class;
                break;
            case PushConstants.MAIN_TO_DAYTEST:
                screen = DayTestActivity.class;
                break;
            case PushConstants.PLAY_DOWNLOAD:
                screen = CacheActivity.class;
                break;
            default:
                screen = MainActivity.class;
                break;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
        // starting an activity from such a context without it fails.
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
