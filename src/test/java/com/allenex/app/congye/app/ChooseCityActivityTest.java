/*
 * Drives ChooseCityActivity under Robolectric and checks three things. First, the hot-city grid
 * and the group headers that the recycler's first item decoration draws for each position. Second,
 * that a touch on a side-bar letter scrolls the list to that letter's first city and shows the
 * letter in a text view. Third, that tapping a list city or a hot-city cell saves it in
 * SharedPrefHelper and starts ChooseTestDateActivity. Each test builds its own activity, and
 * header() reads the text out of the header view the decoration builds for one adapter position.
 */
package com.allenex.app.congye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.app.adapter.CityAdapter;
import com.allenex.app.congye.widget.SideBar;
import com.allenex.app.congye.widget.stickyrecycle.HeaderProvider;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseCityActivityTest extends ServerTest {

    /**
     * The header decoration must be the recycler's decoration at index 0, or this cast fails. The
     * text comes from city_header_name_tv inside the header view built for the given adapter
     * position, so any position can be checked, not only the visible ones.
     */
    private static String header(ChooseCityActivity activity, int position) {
        HeaderProvider headers = (HeaderProvider) activity.cityRecyclerView.getItemDecorationAt(0);
        return ((TextView) headers.getHeader(activity.cityRecyclerView, position)
                .findViewById(R.id.city_header_name_tv)).getText().toString();
    }

    @Test
    public void hotCitiesAndLetterGroupsShow() {
        ChooseCityActivity activity = Robolectric.setupActivity(ChooseCityActivity.class);
        GridView hot = activity.findViewById(R.id.city_hot_gridView);
        assertEquals(9, hot.getAdapter().getCount());
        // Position 0 sits under the first, non-letter header, and position 1 is already the first
        // row of group A.
        assertEquals("热门城市", header(activity, 0));
        assertEquals("A", header(activity, 1));
        CityAdapter adapter = (CityAdapter) activity.cityRecyclerView.getAdapter();
        // getPositionForSection gives the adapter position where a letter's group starts, and the
        // header there must carry that same letter.
        assertEquals("B", header(activity, adapter.getPositionForSection("B")));
    }

    @Test
    public void sideBarLetterJumpsToItsFirstCity() {
        ChooseCityActivity activity = Robolectric.setupActivity(ChooseCityActivity.class);
        SideBar sideBar = activity.sidebar;
        // The list must end at or left of the side bar's left edge, so a touch at x=5 inside the
        // bar never lands on the list.
        assertTrue(activity.cityRecyclerView.getRight() <= sideBar.getLeft());
        // The touch goes to the middle of the letter's slot, with the bar's height split evenly
        // over LETTERS.length. For a letter at index i in n letters on a bar of height h, y = (i +
        // 0.5) * h / n, which keeps the touch clear of neighbouring slots.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("S") + 0.5f) * sideBar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper runs anything the touch posted, such as the scroll, before the
        // asserts read the layout.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("S", activity.letterTextTv.getText().toString());
        assertTrue(activity.letterTextTv.isShown());
        CityAdapter adapter = (CityAdapter) activity.cityRecyclerView.getAdapter();
        LinearLayoutManager layout = (LinearLayoutManager) activity.cityRecyclerView.getLayoutManager();
        // After the jump, the letter's first city must be the first visible row, and its header
        // must read the same letter.
        assertEquals(adapter.getPositionForSection("S"), layout.findFirstVisibleItemPosition());
        assertEquals("S", header(activity, layout.findFirstVisibleItemPosition()));
    }

    @Test
    public void aCityOrHotCityTapStoresItAndGoesToTheExamDate() {
        ChooseCityActivity activity = Robolectric.setupActivity(ChooseCityActivity.class);
        // Position 1 is the first city of group A; the view holder exists only because
        // setupActivity has already laid out the list.
        TextView anshan = activity.cityRecyclerView.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.choose_city_list_item_tv);
        anshan.performClick();
        // The city text of the tapped row is stored as the user position.
        assertEquals("鞍山", SharedPrefHelper.getInstance(activity).getUserPosition());
        assertEquals(ChooseTestDateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        GridView hot = activity.findViewById(R.id.city_hot_gridView);
        // Passing position 1 selects the second hot-city cell; the stored position is replaced by
        // that city.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        assertEquals("上海", SharedPrefHelper.getInstance(activity).getUserPosition());
        // getNextStartedActivity takes intents off Robolectric's queue in order, so this call
        // returns the start made by the grid tap, not the one from the list tap.
        assertEquals(ChooseTestDateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The back icon finishes the screen rather than starting another one.
        activity.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
