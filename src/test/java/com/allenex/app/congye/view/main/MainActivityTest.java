/*
 * Checks how MainActivity routes on start using the first-run flag kept in SharedPrefHelper. A
 * launcher intent on first run finishes the activity and starts GuideActivity, and once the flag
 * is cleared a launcher intent leaves it open with nothing started. An explicit intent aimed at
 * MainActivity keeps it open and clears the flag itself.
 */
package com.allenex.app.congye.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.app.GuideActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends ServerTest {

    private static MainActivity launch(Intent intent) {
        // setup() drives create, start and resume, so any finish or activity start decided in
        // those steps is visible when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstLaunchOpensTheGuideAndLaterLaunchesStay() {
        MainActivity first = launch(launcherIntent());
        assertTrue(first.isFinishing());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Only this flag differs between the two launches, so the different outcome can be put
        // down to it alone.
        SharedPrefHelper.getInstance(first).setFirstIn(false);
        MainActivity later = launch(launcherIntent());
        assertFalse(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void openedByTheFirstRunFlowItStaysAndEndsTheFirstRun() {
        // This intent names MainActivity directly and has no launcher category, unlike
        // launcherIntent(), and that difference is what keeps the screen open on a first run.
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(SharedPrefHelper.getInstance(main).isFirstIn());
    }
}
