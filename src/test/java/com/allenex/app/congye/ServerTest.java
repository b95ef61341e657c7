package com.allenex.app.congye;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allenex.app.congye.app.AppConfig;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.stubserver.StubServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts a stub server for each test, points the app at it, and gives each test fresh preferences. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Field helper = SharedPrefHelper.class.getDeclaredField("sharedPrefHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        resetAppConfig();
        server = new StubServer(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    /** AppConfig keeps the first Application it was given: each test's own starts it again. */
    private static void resetAppConfig() throws ReflectiveOperationException {
        Field config = AppConfig.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        if (config.get(null) != null) {
            ((AppConfig) config.get(null)).stopDownload();
        }
        config.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        resetAppConfig();
        server.stop();
        settle();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    /**
     * Runs the main looper until no answer has come for a while: a page's request still on its way
     * would otherwise post its answer into the next test, before that test's application exists.
     */
    private static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; ) {
            Thread.sleep(20);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the stub server again, on the given data. */
    protected void restartServer(String data) throws IOException {
        server.stop();
        server = new StubServer(0, data);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    /** Runs the main looper until the condition holds: the answers arrive on another thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
