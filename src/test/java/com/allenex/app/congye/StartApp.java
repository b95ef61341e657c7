/*
 * Runs the app's entry flow inside one Robolectric test. It resolves the launcher activity through
 * the package manager and starts it. It then follows any chain of activities that finish while
 * starting another, and idles the main looper so server answers reach the screen. Visible texts
 * are printed by a recursive walk of the view tree, and the decor view is drawn into a PNG.
 */
package com.allenex.app.congye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.stubserver.StubServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the stub server, the setting pointed at it, and the manifest's LAUNCHER activity
 * under Robolectric; prints the texts on screen and writes target/start-screen.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0);
        // Set before any activity starts, because ApiClient reads this property each time it is
        // asked for its service.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match, and throws IndexOutOfBoundsException if no launcher activity is
        // declared for this package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // While the current activity is finishing and has started another, that next activity is
        // built and set up in its place. This repeats until one stays open or nothing further was
        // started.
        while (activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() != null) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // About one second of idling in 20 ms steps, so callbacks posted from network threads run
        // on the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Needs a laid-out decor view, because a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder there must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // Hidden views are skipped, and isShown is also false for children of hidden parents, so
        // whole hidden subtrees drop out.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so only labels with content are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
