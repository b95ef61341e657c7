/*
 * Exercises LoginActivity against the test server. It covers reaching the screen from
 * MainActivity's personal tab, a successful login that saves the session, a rejected password, and
 * the password toggle and links. Clicks go through a helper that then drains the main looper.
 * Login requests are awaited until the activity finishes or its inputs are enabled again.
 */
package com.allenex.app.congye.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.ServerTest;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.myorder.MyOrderActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends ServerTest {

    /**
     * Idling the main looper after the click lets work the click posted there, such as starting an
     * activity, run before the test checks.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    /**
     * Pops the next intent this activity started, so each call sees a different start.
     */
    private static String next(LoginActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aRegisteredUserLogsInFromThePersonalTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_persenal));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_persenal)).isChecked());
        TextView entry = main.findViewById(R.id.persenal_user_tv);
        assertEquals("登录 / 注册", entry.getText().toString());
        click(entry);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Building LoginActivity from the intent MainActivity started means whatever that intent
        // carries reaches the activity, as it would in the app.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        activity.usernameEdit.setText("13800000000");
        activity.passwordEdit.setText("congye123");
        activity.login_bt.performClick();
        // The username field is disabled while the login request is in flight.
        assertFalse(activity.usernameEdit.isEnabled());
        await(activity::isFinishing);
        // On success the activity finishes and opens MyOrderActivity, and SharedPrefHelper holds
        // user ID 1000 and the token the server lists for its first user.
        assertEquals(MyOrderActivity.class.getName(), next(activity));
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(activity);
        assertTrue(prefs.isLogin());
        assertEquals("1000", prefs.getUserId());
        assertEquals(server.users().getJSONObject(0).getString("token"), prefs.getAccessToken());
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOutWithTheInputsEnabled() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.usernameEdit.setText("13800000000");
        activity.passwordEdit.setText("wrong");
        activity.login_bt.performClick();
        // Inputs enabled again show the rejection was handled; the test waits on that because the
        // activity never finishes here.
        await(() -> activity.usernameEdit.isEnabled());
        assertTrue(activity.passwordEdit.isEnabled());
        assertFalse(activity.isFinishing());
        assertFalse(SharedPrefHelper.getInstance(activity).isLogin());
    }

    @Test
    public void theEyeTogglesMaskingAndTheLinksOpenTheirScreens() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // The first tap on psw_clear shows the password in plain text, and the second masks it
        // again.
        click(activity.psw_clear);
        assertTrue(activity.passwordEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity.psw_clear);
        assertTrue(activity.passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(activity.findViewById(R.id.login_regist_tv));
        assertEquals(RegisteActivity.class.getName(), next(activity));
        click(activity.test_action);
        assertEquals(MainActivity.class.getName(), next(activity));
        click(activity.imageView_back);
        assertTrue(activity.isFinishing());
    }
}
