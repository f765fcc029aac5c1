/*
 * Edits the signed-in user's profile through the real screens and checks where the change shows
 * up: the main screen's me tab, the data page and the server's stored profile. Each screen is
 * built from the intent the previous one started, with the fixture's click, choose, pick and popup
 * helpers doing the taps. A save finishes the edit screen, after which the data page and me tab
 * must show the new values. The failure case points uploads at a port where nothing listens and
 * expects a message while the screen stays open.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.jess.arms.integration.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends ProfilesFixture {
    @Test
    public void anEditedNicknameAndCityShowOnMyPageAndTheMeTab() throws Exception {
        // signIn stores the account in TelnemexApp, so MainActivity's session check finds it
        // online.
        signIn("13800000001", "user123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        TextView meName = main.findViewById(R.id.me_nickname);
        waitFor(() -> "小明".contentEquals(meName.getText()));
        click(main.findViewById(R.id.me_info));
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView nickname = page.findViewById(R.id.act_edit_user_data_nickname);
        waitFor(() -> nickname.length() > 0);
        assertEquals("小明", nickname.getText().toString());
        clickTitleRight(page.findViewById(R.id.act_user_data_titleview));
        EditUserDataActivity edit = Robolectric.buildActivity(EditUserDataActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.act_edit_user_data_nickname);
        assertEquals("小明", name.getText().toString());
        name.setText("小明同学");

        // Opens the city picker; after the two choose calls, the city field must read the province
        // and city joined by a dash.
        click(edit.findViewById(R.id.act_edit_user_data_city_rl));
        waitFor(ProfilesFixture::dialogShowing);
        choose(2);
        choose(1);
        assertEquals("广东省-深圳市", ((TextView) edit.findViewById(R.id.act_edit_user_data_city)).getText().toString());

        // The avatar row opens a popup; its album item leads to the fixture's pick.
        click(edit.findViewById(R.id.act_edit_user_data_icon_rl));
        popup().findViewById(R.id.txt_dialog_album).performClick();
        pick(edit);
        clickTitleRight(edit.findViewById(R.id.act_edit_user_data_titleview));
        waitFor(edit::isFinishing);

        TextView city = page.findViewById(R.id.act_edit_user_data_city);
        // The data page refreshes after the edit screen finishes; the new name must also reach the
        // me tab and the server.
        waitFor(() -> "小明同学".contentEquals(nickname.getText()));
        assertEquals("广东省-深圳市", city.getText().toString());
        assertEquals("小明同学", meName.getText().toString());
        assertEquals("小明同学", api(AccountApi.class).findMyInfo("10001").blockingFirst().data.customerNickName);
    }

    /** My data page, then its edit screen. */
    private static EditUserDataActivity editScreen() throws Exception {
        // Signs in with the fixture's login, opens the data page, waits for its nickname and taps
        // its title bar to start the edit screen.
        login("10001", "0");
        UserDataActivity page = Robolectric.setupActivity(UserDataActivity.class);
        waitFor(() -> ((TextView) page.findViewById(R.id.act_edit_user_data_nickname)).length() > 0);
        clickTitleRight(page.findViewById(R.id.act_user_data_titleview));
        return Robolectric.buildActivity(EditUserDataActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aSaveWithNoNewPictureKeepsTheStoredOne() throws Exception {
        EditUserDataActivity edit = editScreen();
        ((EditText) edit.findViewById(R.id.act_edit_user_data_nickname)).setText("阿明");
        clickTitleRight(edit.findViewById(R.id.act_edit_user_data_titleview));
        waitFor(edit::isFinishing);
        FindMyInfoBean stored = api(AccountApi.class).findMyInfo("10001").blockingFirst().data;
        assertEquals("阿明", stored.customerNickName);
        // With no new picture picked, the stored photo URL must still end in the account's
        // original file name.
        assertTrue(stored.customerPhoto.endsWith("user_10001.png"));
    }

    @Test
    public void aPictureThatFailsToUploadIsReportedAndTheScreenStaysOpen() throws Exception {
        EditUserDataActivity edit = editScreen();
        click(edit.findViewById(R.id.act_edit_user_data_icon_rl));
        popup().findViewById(R.id.txt_dialog_album).performClick();
        pick(edit);
        ChatPrefs.putStringCommit(app, ChatPrefs.ossEndpoint, "http://127.0.0.1:1"); // no upload server answers there
        clickTitleRight(edit.findViewById(R.id.act_edit_user_data_titleview));
        TextView[] shown = new TextView[1]; // the message shows on the screen in front
        // AppManager's current activity is the one in front; the Snackbar's text view is looked
        // for on it and retried on each wait step until found.
        waitFor(() -> (shown[0] = AppManager.getAppManager().getCurrentActivity().findViewById(android.support.design.R.id.snackbar_text)) != null);
        assertNotNull("no message shown", shown[0]);
        assertTrue(shown[0].getText().toString().startsWith("图片上传失败"));
        // A failed upload must leave the edit screen open.
        assertFalse(edit.isFinishing());
    }
}
