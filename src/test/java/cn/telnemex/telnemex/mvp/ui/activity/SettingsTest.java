/*
 * Drives the settings screens end to end against the backend the fixture points at. Each check
 * opens a screen and clicks, then either follows the started intent or waits for asynchronous
 * results with waitFor. Values written through one screen are read back from a freshly opened
 * instance or from the server, so both what is displayed and what is persisted are covered.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.config.NotificationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import org.simple.eventbus.EventBus;

/** Jobs 68-70, 72, 79, 103, 106: the settings hub, account safety, blacklist, notifications, customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsFixture {
    /**
     * Compared by name because the login screen is only checked through the started intent's
     * component.
     */
    private static final String LOGIN = "cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity";

    @Test
    public void aGuestIsSentToLogInAndClearingTheCacheResetsItsSize() throws Exception {
        // Opened before any sign-in, so the screen is in its guest state and the exit button is
        // hidden.
        SettingActivity guest = open(SettingActivity.class);
        assertFalse(guest.findViewById(R.id.activity_setting_exit).isShown());
        clickItem(guest, R.id.act_setting_blacklist);
        assertEquals(LOGIN, next(guest).getComponent().getClassName());
        signIn();
        SettingActivity screen = open(SettingActivity.class);
        clickItem(screen, R.id.act_setting_clear_cache);
        // Clearing does not finish within the click; the toast signals it is done, and after that
        // the size row reads zero.
        waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        // The cache size sits in the row's nested content view, not on the row itself.
        assertEquals("0.00M", ((TextView) screen.findViewById(R.id.act_setting_clear_cache)
                .findViewById(R.id.view_write_data_content)).getText().toString());
        clickItem(screen, R.id.act_setting_about_ziliao);
        assertTrue(text(next(screen, AboutActivity.class), R.id.txt_about_version).startsWith("V"));
    }

    @Test
    public void accountSafetyShowsTheUserAndOpensEachChange() {
        signIn();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        assertEquals("13800000001", text(safe, R.id.txt_account_tel));
        assertEquals("未设置", text(safe, R.id.txt_account_email));
        // Uses tap rather than click: the touch lands where the text is drawn, so it reaches
        // whichever row holds that text.
        tap(safe, R.id.tex_updata_pwd);
        // The default is true, so a false result shows the extra was sent as false rather than
        // left out.
        assertFalse(next(safe).getBooleanExtra("is_set_psw", true));
        tap(safe, R.id.txt_account_email);
        // Likewise, with a default of false, only an extra sent as true passes.
        assertTrue(next(safe).getBooleanExtra("isSetEmail", false));
        tap(safe, R.id.txt_account_tel);
        BindActivity bind = next(safe, BindActivity.class);
        assertEquals("13800000001", text(bind, R.id.tv_phone_numb));
        click(bind, R.id.btn_change_phone);
        assertEquals(ChangePhoneActivity.class.getName(), next(bind).getComponent().getClassName());
        // Changing the in-memory user and posting the event tag is what makes the open screen
        // reload its email; idling delivers the event on the main thread before the read.
        TelnemexApp.userBean.email = "ming@example.com";
        EventBus.getDefault().post(true, "on_refresh_accountsafe");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ming@example.com", text(safe, R.id.txt_account_email));
    }

    /** A finger on the text a user sees: the touch goes to the row that holds it on screen. */
    private static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Filled with the view's left and top in window coordinates, and the touch goes to the
        // centre: for example, a 200×60 view at (40, 300) is touched at (140, 330).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A down and an up at the same point make one tap; both go through the decor view, so
        // normal touch dispatch picks the target.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBlockedUserIsUnblockedFromTheBlacklist() throws Exception {
        signIn("13800000002", "spec123");
        // Sets the block up through the API before any screen opens, so the blacklist has exactly
        // one entry to show.
        api(CustomerApi.class).isBlackList("10002", "10001", 3, 1).blockingFirst();
        SettingActivity settings = open(SettingActivity.class);
        clickItem(settings, R.id.act_setting_blacklist);
        BlackListActivity screen = next(settings, BlackListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcv_visited);
        // The list loads asynchronously; one child means the single blocked user has arrived.
        waitFor(() -> list.getChildCount() == 1);
        // The row shows a masked name, so the expected value is passed through the same maskName.
        assertEquals(DateTextUtils.maskName("小明"), ((TextView) list.getChildAt(0).findViewById(R.id.item_contact_name)).getText().toString());
        click(list.getChildAt(0));
        UserHomePageActivity page = next(screen, UserHomePageActivity.class);
        // The button label changes only once the relation has been loaded.
        waitFor(() -> "取消拉黑".equals(text(page, R.id.act_user_home_page_send_btn)));
        click(page, R.id.act_user_home_page_send_btn);
        waitFor(page::isFinishing);
        BlackListActivity again = open(BlackListActivity.class);
        // The empty view appears only after the list load returns nothing.
        waitFor(() -> again.findViewById(R.id.view_empty_text) != null);
        assertEquals("暂无黑名单", text(again, R.id.view_empty_text));
    }

    @Test
    public void newMessageSwitchesBannerAndDoNotDisturbAreKept() throws Exception {
        // Opened without signing in: the ring switch is kept locally, and it is read back below
        // from a new instance.
        NewMsgActivity screen = open(NewMsgActivity.class);
        ((CompoundButton) screen.findViewById(R.id.switch_msg_music)).setChecked(true);
        assertTrue(NotificationSettings.isRingEnabled());
        assertTrue(((CompoundButton) open(NewMsgActivity.class).findViewById(R.id.switch_msg_music)).isChecked());
        signIn();
        ((CompoundButton) open(NewMsgActivity.class).findViewById(R.id.switch_msg_high_lines)).setChecked(true);
        waitFor(() -> TelnemexApp.userBean.sendTimeFlag == 1);
        assertEquals(1, loginReply("13800000001", "user123").data.sendTimeFlag);
        assertTrue(((CompoundButton) open(NewMsgActivity.class).findViewById(R.id.switch_msg_high_lines)).isChecked());
        // screen is the instance opened first, and its do-not-disturb row starts the screen whose
        // result is read below.
        click(screen, R.id.rlayout_msg_undisturb);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        UndisturbActivity undisturb = Robolectric.buildActivity(UndisturbActivity.class, started.intent).setup().get();
        ((CompoundButton) undisturb.findViewById(R.id.switch_undisturb)).setChecked(true);
        // Robolectric does not route results between activities, so the undisturb screen's result
        // code and intent are handed back by hand.
        shadowOf(screen).receiveResult(started.intent, shadowOf(undisturb).getResultCode(), shadowOf(undisturb).getResultIntent());
        assertEquals("已开启", text(screen, R.id.txt_msg_status));
        assertEquals("已开启", text(open(NewMsgActivity.class), R.id.txt_msg_status));
    }

    @Test
    public void customerServiceOpensTheChatForASignedInUserAndTheFaq() {
        // A guest is sent to login; after signIn, the same instance opens the chat with the user's
        // id.
        CustomerActivity screen = open(CustomerActivity.class);
        click(screen, R.id.act_customer_serve);
        assertEquals(LOGIN, next(screen).getComponent().getClassName());
        signIn();
        click(screen, R.id.act_customer_serve);
        assertEquals("10001", next(screen).getStringExtra("customizedId"));
        click(screen, R.id.act_customer_common_question_ll);
        assertEquals(WebActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /**
     * Settings rows wrap a view_write_data_item, and the click is sent to that inner view rather
     * than to the row.
     */
    private static void clickItem(Activity screen, int item) {
        click(screen.findViewById(item).findViewById(R.id.view_write_data_item));
    }
}
