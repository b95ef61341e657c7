/*
 * Checks the personal tab of MainActivity against the server's user-info answer for a user logged
 * in with token t1. When the server's first user record carries that token, the user line shows
 * the phone number and the info is saved to preferences; otherwise an error toast appears and the
 * saved info stays empty.
 */
package com.allenex.app.congye.view.persenal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersenalFragmentTest extends ServerTest {

    private SharedPrefHelper prefs;

    @Before
    public void logIn() {
        prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1000");
        prefs.setAccessToken("t1");
        prefs.setIsLogin(true);
    }

    private static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_persenal).performClick();
        // Idling the main looper runs the work queued by the tab click, so the fragment's views
        // exist before they are looked up.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aLoggedInUserSeesTheInfoThatTheServerAnswered() throws Exception {
        // Giving the server's first user the same token as logIn is what lets this answer succeed;
        // the refused-answer test leaves it unchanged.
        server.users().getJSONObject(0).put("token", "t1");
        MainActivity main = personalTab();
        TextView user = main.findViewById(R.id.persenal_user_tv);
        await(() -> "13800000000".equals(user.getText().toString()));
        assertTrue(prefs.getUserInfo().contains("13800000000"));
    }

    @Test
    public void aRefusedAnswerShowsTheError() throws Exception {
        personalTab();
        await(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused answer must not write anything, so the saved info is still the empty string.
        assertEquals("", prefs.getUserInfo());
    }
}
