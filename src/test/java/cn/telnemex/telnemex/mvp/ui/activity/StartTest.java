/*
 * Follows the app's launch path. After its delay, the splash screen starts the guide on a first
 * run, and the main screen once the first-load flag is cleared. The main screen's four tabs are
 * switched one by one. The Me tab is checked for a guest, for a signed-in user with unread
 * notices, and for a session the server has already ended.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash → guide on the first run, else straight to the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends HomeFixture {

    /**
     * Idling for exactly the splash delay lets the delayed start run, so the next started intent
     * is its result.
     */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensGuideAndGuideOpensMain() {
        Intent guide = afterSplash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.act_guide_skip_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The default true comes back only when the flag is missing, so false shows that skipping
        // wrote it.
        assertFalse(PreferenceUtils.getBoolean(activity, "app_first_load", true));
        // A second splash now skips the guide.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void mainShowsEachOfItsFourTabsAndMeTabAsksToLogIn() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.activity_main_rg_tab);
        assertEquals(4, tabs.getChildCount());
        tabs.check(R.id.activity_main_rb_dynamic);
        // Tab content is attached after the check, so each view is polled for before the assert.
        waitFor(() -> main.findViewById(R.id.tab_dynamic) != null);
        assertNotNull(main.findViewById(R.id.tab_dynamic));
        tabs.check(R.id.activity_main_rb_message);
        waitFor(() -> main.findViewById(R.id.frag_message_root) != null);
        assertNotNull(main.findViewById(R.id.frag_message_root));
        tabs.check(R.id.activity_main_rb_me);
        waitFor(() -> main.findViewById(R.id.me_login) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login).getVisibility());
    }

    @Test
    public void meTabShowsLoggedInUsersData() throws Exception {
        signIn("13800000001", "user123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        waitFor(() -> main.findViewById(R.id.me_nickname) != null
                && "小明".contentEquals(((TextView) main.findViewById(R.id.me_nickname)).getText()));
        assertEquals("小明", ((TextView) main.findViewById(R.id.me_nickname)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.me_login).getVisibility());
        View dot = main.findViewById(R.id.act_main_red_dot);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // The dot's left edge must be within 1 px of the message tab's, which places the dot on
        // that tab.
        assertEquals(main.findViewById(R.id.activity_main_rb_message).getLeft(), dot.getLeft(), 1); // unread notices: a dot on 消息
    }

    @Test
    public void aSessionSignedOutOnAnotherDeviceIsSignedOutOnStart() throws Exception {
        signIn("13800000001", "user123");
        api(AccountApi.class).logout("10001").blockingFirst(); // the other device: the server has the account offline
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Starting the main screen checks the session with the server and signs out locally when
        // the session is gone.
        waitFor(() -> !TelnemexApp.loggedIn);
        assertFalse(TelnemexApp.loggedIn);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        waitFor(() -> main.findViewById(R.id.me_login) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login).getVisibility());
    }
}
