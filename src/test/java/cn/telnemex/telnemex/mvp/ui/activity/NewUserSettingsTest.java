/*
 * Follows one MainActivity from a login on the Me tab, through Setting, AccountSafe and ModifyPwd
 * to change the password, then the rating item, the log-out, and a login with the new password.
 * The ActivityController is kept so that logIn can pause the main screen and pass it the login's
 * returning intent through newIntent. Each next screen is built with next from the intent the
 * previous one started.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 68, 70, 71 as a new user meets them: from the Me tab to settings, the password, rating, log out and back in. */
@RunWith(RobolectricTestRunner.class)
public class NewUserSettingsTest extends SettingsFixture {

    @Test
    public void changeThePasswordFromTheMeTabThenLogOutAndBackIn() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        // The test waits for the Me tab's login view to exist before tapping it.
        waitFor(() -> main.findViewById(R.id.me_login) != null);
        logIn(home, "user123");
        waitFor(() -> "小明".equals(text(main, R.id.me_nickname)));
        assertEquals("小明", text(main, R.id.me_nickname));

        meTab(main, R.id.me_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        clickItem(settings, R.id.act_setting_acount_safe);
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        click(safe, R.id.rlayout_account_pwd);
        ModifyPwdActivity pwd = next(safe, ModifyPwdActivity.class);
        type(pwd, R.id.act_modify_pwd_oldpwd, "user123");
        type(pwd, R.id.act_modify_pwd_newpwd, "abc1234");
        type(pwd, R.id.act_modify_pwd_newpwd_again, "abc1234");
        click(pwd, R.id.btn_confirm);
        waitFor(pwd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        clickItem(settings, R.id.act_setting_mark);
        // The rating item starts an intent whose data is the market URI naming the app package.
        assertEquals("market://details?id=cn.telnemex.telnemex", next(settings).getDataString());

        click(settings, R.id.activity_setting_exit);
        waitFor(settings::isFinishing);
        // Logging out clears TelnemexApp.userBean, and the Me tab then shows the login row instead
        // of the info row.
        assertNull(TelnemexApp.userBean);
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.me_info).getVisibility());
        logIn(home, "abc1234");
        // The login succeeds with the new password, which sets customerId to "10001".
        assertEquals("10001", TelnemexApp.customerId);
    }

    /** Logs in from the Me tab: the login, over the main screen, takes it back to its Me tab (one main screen: singleTask). */
    private static void logIn(ActivityController<MainActivity> home, String password) throws Exception {
        meTab(home.get(), R.id.me_login);
        LoginActivity login = next(home.get(), LoginActivity.class);
        // The main screen is paused while the login is in front, and resumed only after it
        // receives the returning intent.
        home.pause();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // next(login) takes the started intents in order; intents with no component are skipped
        // until one names a class.
        Intent back = next(login);
        while (back.getComponent() == null) back = next(login); // what it starts besides
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back).resume();
    }

    /** The Me tab takes one tap in 800 ms: the clock moves on a second first. */
    private static void meTab(MainActivity main, int id) {
        // idleFor moves the main looper's clock on by one second, which is past the 800 ms window,
        // so this tap is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main, id);
    }

    private static void clickItem(SettingActivity screen, int item) {
        // Each settings row is a compound view, and the tap has to land on its inner
        // view_write_data_item.
        click(screen.findViewById(item).findViewById(R.id.view_write_data_item));
    }
}
