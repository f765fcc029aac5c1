package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends ProfilesFixture {
    @Test
    public void anEditedNicknameAndCityShowOnMyPageAndTheMeTab() throws Exception {
        login("10001", "0");
        UserDataActivity page = Robolectric.setupActivity(UserDataActivity.class);
        TextView nickname = page.findViewById(R.id.act_edit_user_data_nickname);
        waitFor(() -> nickname.length() > 0);
        assertEquals("小明", nickname.getText().toString());
        clickTitleRight(page.findViewById(R.id.act_user_data_titleview));
        EditUserDataActivity edit = Robolectric.buildActivity(EditUserDataActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.act_edit_user_data_nickname);
        assertEquals("小明", name.getText().toString());
        name.setText("小明同学");

        click(edit.findViewById(R.id.act_edit_user_data_city_rl));
        waitFor(ProfilesFixture::dialogShowing);
        choose(2);
        choose(1);
        assertEquals("广东省-深圳市", ((TextView) edit.findViewById(R.id.act_edit_user_data_city)).getText().toString());

        click(edit.findViewById(R.id.act_edit_user_data_icon_rl));
        popup().findViewById(R.id.txt_dialog_album).performClick();
        pick(edit);
        clickTitleRight(edit.findViewById(R.id.act_edit_user_data_titleview));
        waitFor(edit::isFinishing);

        TextView city = page.findViewById(R.id.act_edit_user_data_city);
        waitFor(() -> "小明同学".contentEquals(nickname.getText()));
        assertEquals("广东省-深圳市", city.getText().toString());
        assertEquals("小明同学", api(AccountApi.class).findMyInfo("10001").blockingFirst().data.customerNickName);
    }
}
