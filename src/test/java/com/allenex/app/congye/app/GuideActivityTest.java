/*
 * Tests GuideActivity's location step using a location result set on LocationClient before the
 * activity starts. With a city in that result, the city is shown and saved, and confirm opens the
 * exam-date screen. Without one, the failure text shows, confirm is disabled, nothing is stored,
 * and the choose-city button opens the city list.
 */
package com.allenex.app.congye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends ServerTest {

    /**
     * The location set on LocationClient is static, so it is reset after every test to keep one
     * test's location out of the next.
     */
    @After
    public void clearFix() {
        LocationClient.setFix(null);
    }

    private static GuideActivity start() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        // Idles the main looper so the location result delivered during startup has been handled
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aFixShowsAndStoresTheCityAndConfirmGoesToTheExamDate() {
        BDLocation fix = new BDLocation();
        // A network-type result carrying a city is what the success path reads.
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setCity("杭州");
        LocationClient.setFix(fix);
        GuideActivity activity = start();

        TextView city = activity.findViewById(R.id.location_success_text_tv);
        assertTrue(city.isShown());
        assertEquals("杭州", city.getText().toString());
        assertEquals("杭州", SharedPrefHelper.getInstance(activity).getUserPosition());
        // The confirm button is enabled only once a city is known; the next test shows it disabled
        // when none is.
        assertTrue(activity.findViewById(R.id.location_confirm_city_btn).isEnabled());
        activity.findViewById(R.id.location_confirm_city_btn).performClick();
        assertEquals(ChooseTestDateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAFixLocatingFailsAndChooseCityOpensTheList() {
        GuideActivity activity = start();
        TextView failed = activity.findViewById(R.id.location_failed_text_tv);
        assertTrue(failed.isShown());
        assertEquals("定位失败", failed.getText().toString());
        assertFalse(activity.findViewById(R.id.location_confirm_city_btn).isEnabled());
        // With no location, the user position stays the empty string.
        assertEquals("", SharedPrefHelper.getInstance(activity).getUserPosition());

        activity.findViewById(R.id.choose_city_bt).performClick();
        assertEquals(ChooseCityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
