/*
 * Process-wide first-in first-out queue of download tasks, shared by the code that adds tasks and
 * the manager thread that takes them. Every method locks the instance, so both sides can use it at
 * once.
 */
package com.allenex.app.congye.download;

import java.util.LinkedList;

/**
 * 下载队列：先进先出
 */
public class DownloadTaskManager {

    private static final DownloadTaskManager instance = new DownloadTaskManager();

    private final LinkedList<DownloadTask> tasks = new LinkedList<>();

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    /**
     * Duplicates are kept; execute later skips any copy whose record is no longer waiting.
     */
    public synchronized void addDownloadTask(DownloadTask task) {
        tasks.add(task);
    }

    /**
     * 取出队首的任务，队列为空时为 null
     */
    public synchronized DownloadTask getDownloadTask() {
        return tasks.poll();
    }

    public synchronized void clearList() {
        tasks.clear();
    }
}
