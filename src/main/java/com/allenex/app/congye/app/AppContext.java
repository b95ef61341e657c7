/*
 * Application subclass that publishes itself through a static getter once onCreate runs. It also
 * configures the shared image loader with default settings and registers the push agent's message
 * and click handlers before any screen starts.
 */
package com.allenex.app.congye.app;

import android.app.Application;

import com.allenex.app.congye.view.studybar.push.CustomNotification;
import com.allenex.app.congye.view.studybar.push.OfficalNotification;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;

public class AppContext extends Application {

    /**
     * Null until onCreate assigns it, so getInstance returns null if called earlier.
     */
    private static AppContext instance;

    public int isStart;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new OfficalNotification(this));
        pushAgent.setNotificationClickHandler(new CustomNotification());
    }
}
