/*
 * Tests AppConfig against the stub server that ServerTest starts. They cover settings that persist
 * across fresh instances, stopping downloads, and two queued downloads that must both finish.
 * fresh clears the static singleton so each call rebuilds AppConfig from the application. That is
 * how the tests check that values come from storage and not from memory.
 */
package com.allenex.app.congye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.download.DownloadTask;
import com.allenex.app.congye.download.DownloadTaskManager;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.mainclient.model.bean.play.CourseWare;
import com.allenex.mainclient.model.common.Constants;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppConfigTest extends ServerTest {

    private static AppConfig fresh() throws Exception {
        Field config = AppConfig.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        // Without clearing this static field, getAppConfig would return the cached instance, and
        // reading values back would not show that they were stored.
        config.set(null, null);
        return AppConfig.getAppConfig(RuntimeEnvironment.getApplication());
    }

    private CourseWare courseWare(String cwId) {
        CourseWare cw = new CourseWare();
        cw.setCwId(cwId);
        cw.setClassId("k1");
        // Both URLs point at the stub server's media paths with the cwId in the query, so each
        // courseware fetches its own files.
        cw.setMobileDownloadUrl(server.url() + "media/video?cwId=" + cwId);
        cw.setMobileLectureUrl(server.url() + "media/lecture?cwId=" + cwId);
        return cw;
    }

    @Test
    public void theSettingsFileKeepsValuesAcrossInstances() throws Exception {
        AppConfig config = fresh();
        config.set("cookie", "a=1");
        config.setExpiresIn(3600);
        AppConfig again = fresh();
        assertEquals("a=1", again.get("cookie"));
        assertEquals(3600, again.getExpiresIn());
        again.remove("cookie");
        assertNull(fresh().get("cookie"));
        assertEquals(3600, fresh().getExpiresIn());
    }

    @Test
    public void stopDownloadStopsTheThreadAndClearsTheQueue() throws Exception {
        // Stopping the server first means the queued downloads cannot complete, so stopDownload is
        // tested against work that is still pending.
        server.stop();
        AppConfig config = fresh();
        for (String cwId : new String[] {"cw1", "cw2", "cw3"}) {
            config.download(courseWare(cwId));
        }
        config.stopDownload();
        assertNull(config.downloadTaskManagerThread);
        DownloadTask left = DownloadTaskManager.getInstance().getDownloadTask();
        assertNull(left);
    }

    @Test
    public void downloadsQueuedInARowAllRun() throws Exception {
        AppConfig config = fresh();
        config.download(courseWare("cw1"));
        config.download(courseWare("cw2"));
        DownloadDB db = new DownloadDB(RuntimeEnvironment.getApplication());
        // Polls through ServerTest.await, which idles the main looper and gives up after ten
        // seconds, until both cw1 and cw2 read STATE_DownLoaded for class "k1".
        await(() -> db.getState("0", "k1", "cw1") == Constants.STATE_DownLoaded
                && db.getState("0", "k1", "cw2") == Constants.STATE_DownLoaded);
    }
}
