/*
 * Runs one download task on the calling thread. execute claims the task only if its record is
 * still waiting, fetches the video as the first 90 percent and the lecture as the last 10, and
 * writes state and percent to DownloadDB as it goes. A volatile flag lets another thread stop the
 * read loop. The running task is exposed in a public field.
 */
package com.allenex.app.congye.download;

import android.content.Context;
import android.content.Intent;

import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.mainclient.model.common.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 执行一个下载任务：把视频和讲义取到课件的下载目录，记录依次为 1（下载中，带进度）、4（完成），
 * 取不到时为 3；记录已不是 5（等待，如等待时被暂停）的任务不取。setFlag(false) 停止当前任务，
 * 记录保持调用方设的状态。每次进度或状态变化时发出 Constants.ACTION_DOWNLOADING 广播，结束时发出
 * ACTION_DOWNLOADED。
 */
public class DownloadExcutor {

    /**
     * There is one executor per application context; getInstance replaces it when a different
     * context is passed.
     */
    private static DownloadExcutor instance;

    private final Context context;
    private final DownloadDB db;
    /**
     * Volatile, so a setFlag(false) from another thread is seen by the read loop at its next
     * chunk.
     */
    private volatile boolean flag;
    /**
     * Set for the length of execute and read by fetch for the ids of each percent write; null when
     * nothing is downloading.
     */
    public volatile DownloadTask task;

    private DownloadExcutor(Context context) {
        this.context = context.getApplicationContext();
        db = new DownloadDB(this.context);
    }

    public static synchronized DownloadExcutor getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadExcutor(context);
        }
        return instance;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void execute(DownloadTask task) {
        String userId = task.getUserId();
        String classId = task.getClassId();
        String cwId = task.getCourseWareId();
        // Skips any task whose record is missing (state 0) or no longer waiting, for example a
        // second queued copy of a course ware that already finished. No broadcast is sent in that
        // case.
        if (db.getState(userId, classId, cwId) != Constants.STATE_Waiting) {
            return;
        }
        // Must be set before fetch runs, because fetch reads the task's ids for every percent
        // write.
        this.task = task;
        flag = true;
        File dir = DownloadDB.getCwDir(task.getDesPath(), userId, classId, cwId);
        try {
            db.updateState(userId, classId, cwId, Constants.STATE_DownLoading);
            notify(Constants.ACTION_DOWNLOADING);
            dir.mkdirs();
            // The lecture is fetched only if the video returned true. A stop during the video
            // leaves the lecture unfetched and the state unchanged.
            boolean done = fetch(task.getVideo_url(), new File(dir, "video"), 0, 90)
                    && fetch(task.getLectureUrl(), new File(dir, Constants.LECTURE_URL), 90, 100);
            if (done) {
                db.updateState(userId, classId, cwId, Constants.STATE_DownLoaded);
            }
        } catch (IOException e) {
            // Any IO failure in either file, including a non-200 response, marks the record as
            // errored.
            db.updateState(userId, classId, cwId, Constants.STATE_Error);
        }
        // Cleared before the final broadcast, so receivers see no current task.
        this.task = null;
        notify(Constants.ACTION_DOWNLOADED);
    }

    /**
     * 取一个文件，进度在 from 到 to 之间；被 setFlag(false) 停下时返回 false
     */
    private boolean fetch(String url, File file, int from, int to) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // This is -1 when the server sends no length; percent then stays at from until the
            // file ends.
            long length = connection.getContentLengthLong();
            long read = 0;
            int percent = from;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // The flag is checked before each write, so a stop can leave a partly written
                    // file.
                    if (!flag) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    // Scales bytes read into the from..to range. With from 0, to 90, length 1000
                    // and 500 bytes read: 0 + 90*500/1000 = 45. The product is a long, so large
                    // files do not overflow.
                    int now = length > 0 ? (int) (from + (to - from) * read / length) : from;
                    // Only whole-percent changes are written and broadcast, which keeps database
                    // writes to about one per percent.
                    if (now != percent) {
                        percent = now;
                        db.updatePercent(task.getUserId(), task.getClassId(), task.getCourseWareId(), percent);
                        notify(Constants.ACTION_DOWNLOADING);
                    }
                }
            }
            // Sets the end of the range even when the length was unknown or rounding fell short.
            db.updatePercent(task.getUserId(), task.getClassId(), task.getCourseWareId(), to);
            // Returns false if a stop arrived after the last chunk was read.
            return flag;
        } finally {
            connection.disconnect();
        }
    }

    private void notify(String action) {
        // setPackage limits delivery to this app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
