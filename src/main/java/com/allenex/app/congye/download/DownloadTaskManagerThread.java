/*
 * Runnable that polls the shared queue and runs each task to completion through DownloadExcutor on
 * its own thread. It sleeps briefly while the queue is empty.
 */
package com.allenex.app.congye.download;

import android.content.Context;

/**
 * 下载管理线程：依次从队列取任务交给 DownloadExcutor，直到 setStop(true)
 */
public class DownloadTaskManagerThread implements Runnable {

    private static final long IDLE_MILLIS = 200;

    private final Context context;
    private volatile boolean stop;

    public DownloadTaskManagerThread(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void run() {
        // stop is checked only between tasks, so ending a running download also needs
        // DownloadExcutor.setFlag(false).
        while (!stop) {
            DownloadTask task = DownloadTaskManager.getInstance().getDownloadTask();
            if (task != null) {
                DownloadExcutor.getInstance(context).execute(task);
            } else {
                try {
                    Thread.sleep(IDLE_MILLIS);
                } catch (InterruptedException e) {
                    // An interrupt during the idle sleep ends the loop.
                    return;
                }
            }
        }
    }
}
