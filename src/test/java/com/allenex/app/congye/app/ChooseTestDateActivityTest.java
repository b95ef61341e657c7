/*
 * Exercises ChooseTestDateActivity's year, month and day wheels by feeding them synthetic touch
 * gestures through drag(). The wheels start at today, and rolling one step moves the current item
 * and updates both the selected date and the days-left text. Only the current row of each wheel is
 * drawn large and not black. The confirm button stores the date and either opens the level screen
 * or sends city and date to the server, depending on the first-in flag. The continue button clears
 * the date and opens MainActivity.
 */
package com.allenex.app.congye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.widget.wheelview.WheelView;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChooseTestDateActivityTest extends ServerTest {

    /**
     * Sends down, move and up at x=5, starting at y=60 and moving by dy, 10 ms apart. All three
     * events share the same down time, so the view treats them as one gesture. A negative dy drags
     * upward, which advances a wheel.
     */
    private static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 5, 60 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 60 + dy, 0));
    }

    @Test
    public void wheelsStartTodayAndAScrolledYearShowsTheDaysLeft() {
        ChooseTestDateActivity activity = Robolectric.setupActivity(ChooseTestDateActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "", activity.mDateSelectorView.getmSelectYear());
        assertEquals(today.getMonthValue() + "", activity.mDateSelectorView.getmSelectMonth());
        assertEquals(today.getDayOfMonth() + "", activity.mDateSelectorView.getmSelectDay());

        WheelView year = activity.findViewById(R.id.year_wv);
        // Dragging up by one row's height plus 5 pixels goes just past one row, so the wheel
        // settles on item 1 instead of snapping back to 0.
        drag(year, -year.getChildAt(0).getHeight() - 5);
        assertEquals(1, year.getCurrentItem());
        // One step on the year wheel selects January 1 of next year. The days-left text must equal
        // the day count from today to that date; from December 16, for example, that is 16 days.
        LocalDate picked = LocalDate.of(today.getYear() + 1, 1, 1);
        assertEquals(picked.getYear() + "", activity.mDateSelectorView.getmSelectYear());
        assertEquals("1", activity.mDateSelectorView.getmSelectMonth());
        assertEquals(ChronoUnit.DAYS.between(today, picked) + "", activity.testTimeTv.getText().toString());

        // a December start date stays the start date
        activity.mDateSelectorView.setDate(LocalDate.of(2026, 12, 16).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // The selected parts are unpadded numbers, as in the today checks above, so December 16
        // reads as "12" and "16".
        assertEquals("2026-12-16", activity.mDateSelectorView.getmSelectYear() + "-"
                + activity.mDateSelectorView.getmSelectMonth() + "-" + activity.mDateSelectorView.getmSelectDay());
    }

    private static void assertOnlyTheCurrentItemsStandOut(ChooseTestDateActivity activity) {
        // 25 sp converted to pixels with scaledDensity; the current row's text size must equal
        // this value exactly.
        float large = 25 * activity.getResources().getDisplayMetrics().scaledDensity;
        for (int id : new int[] {R.id.year_wv, R.id.month_wv, R.id.day_wv}) {
            WheelView wheel = activity.findViewById(id);
            for (int i = 0; i < wheel.getChildCount(); i++) {
                TextView item = wheel.getChildAt(i).findViewById(R.id.tempValue);
                // Cells with no text carry no value, so they are not checked for size or colour.
                if (item.getText().length() == 0) {
                    continue;
                }
                // The child at index 1 is the one expected to stand out; every other child must be
                // neither large nor non-black.
                boolean current = i == 1;
                assertEquals(item.getText() + " large", current, item.getTextSize() == large);
                // Green is checked loosely: any colour other than black passes as highlighted.
                assertEquals(item.getText() + " green", current, item.getCurrentTextColor() != Color.BLACK);
            }
        }
    }

    @Test
    public void afterEachRollOnlyTheCurrentItemsAreLargeAndGreen() {
        ChooseTestDateActivity activity = Robolectric.setupActivity(ChooseTestDateActivity.class);
        for (int id : new int[] {R.id.year_wv, R.id.month_wv, R.id.day_wv}) {
            WheelView wheel = activity.findViewById(id);
            // Idling before each drag lets layout and any work posted by the previous wheel's roll
            // finish, so child heights are measured.
            shadowOf(activity.getMainLooper()).idle();
            drag(wheel, -wheel.getChildAt(0).getHeight() - 5);
            assertEquals(1, wheel.getCurrentItem());
            assertOnlyTheCurrentItemsStandOut(activity);
        }
    }

    @Test
    public void firstRunConfirmStoresTheDateAndGoesToTheLevels() {
        ChooseTestDateActivity activity = Robolectric.setupActivity(ChooseTestDateActivity.class);
        assertTrue(activity.continueTv.isShown());
        // On first run the stored date must be a millisecond timestamp taken between before and
        // the end of the click.
        long before = System.currentTimeMillis();
        activity.testTimeConfrimBt.performClick();
        long stored = Long.parseLong(SharedPrefHelper.getInstance(activity).getTestDate());
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
        assertEquals(ChooseLevelActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterConfirmSendsCityAndDateToTheServerAndCloses() throws Exception {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        // With first-in false and a city set, confirm takes the later-run path: the screen
        // finishes and the city and date are sent to the server for user "0".
        prefs.setFirstIn(false);
        prefs.setUserPosition("杭州");
        ChooseTestDateActivity activity = Robolectric.setupActivity(ChooseTestDateActivity.class);
        WheelView day = activity.findViewById(R.id.day_wv);
        // Moving the day wheel makes the stored date differ from today, so the server check below
        // compares a changed value.
        drag(day, -day.getChildAt(0).getHeight() - 5);
        activity.testTimeConfrimBt.performClick();
        assertTrue(activity.isFinishing());
        String date = prefs.getTestDate();
        // The upload can finish after the screen does, so the test waits until the server's
        // settings hold the same testDate that was stored locally.
        await(() -> date.equals(server.userSettings("0").getString("testDate")));
        assertEquals("杭州", server.userSettings("0").getString("city"));
    }

    @Test
    public void skipClearsTheDateAndOpensMain() {
        // A non-empty date is set first, so the later check that skip clears it to "" has
        // something to clear.
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).setTestDate("1");
        ChooseTestDateActivity activity = Robolectric.setupActivity(ChooseTestDateActivity.class);
        activity.continueTv.performClick();
        assertEquals("", SharedPrefHelper.getInstance(activity).getTestDate());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
