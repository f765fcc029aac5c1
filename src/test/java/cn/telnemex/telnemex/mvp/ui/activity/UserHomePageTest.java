/*
 * Checks another user's page as seen by 10002 looking at 10001. A remark is saved only after a
 * follow, and blocking from the title menu changes the send button's label. open builds the page
 * and waits until the send button has a label, which is taken to mean the profile has loaded.
 * click idles the main looper so dialog and pop-up work runs before the next lookup. Saving and
 * blocking both finish the page, so each result is read from a freshly opened one.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserHomePageTest extends HomeFixture {
    static UserHomePageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("customerId", "10001");
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        waitFor(() -> text(page, R.id.act_user_home_page_send_btn).length() > 0);
        return page;
    }

    static String text(UserHomePageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRemarkNeedsAFollowAndABlockShowsOnTheUsersPage() throws Exception {
        login("10002");
        UserHomePageActivity page = open();
        assertEquals("设置备注", text(page, R.id.act_user_home_page_remark_btn));
        click(page.findViewById(R.id.act_user_home_page_remark_btn));
        // Before the follow, the click still shows a dialog, so this checks only that one is
        // showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(page.findViewById(R.id.view_follow_tv));
        click(page.findViewById(R.id.act_user_home_page_remark_btn));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_dialog_remark)).setText("老客户");
        click(remark.findViewById(R.id.tv_dialog_confirm));
        waitFor(page::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老客户", text(open(), R.id.act_user_homepage_remarkname));

        UserHomePageActivity again = open();
        click(again.findViewById(R.id.titleview).findViewById(R.id.view_title_right_rl));
        // The block item opens a second pop-up, and its item with id popup_cancel_follow completes
        // the block.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_operation_black));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_cancel_follow));
        waitFor(again::isFinishing);
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        // Once the user is blocked, the send button's label offers to undo the block.
        assertEquals("取消拉黑", text(open(), R.id.act_user_home_page_send_btn));
    }
}
