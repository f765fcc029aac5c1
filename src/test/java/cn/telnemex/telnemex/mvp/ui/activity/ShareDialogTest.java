/*
 * Opens the share sheet on RecommendPrizeActivity as user 10001 and checks three of its grid
 * items. One leaves the sheet open on error. One copies a link built from the server URL and the
 * user id. One starts the contact picker with a prefilled SMS body once contact and SMS
 * permissions are granted.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.dialog.ShareDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends ProfilesFixture {
    /** Taps share (once the link and code have come) and hands back the sheet's grid. */
    private static GridView openSheet(RecommendPrizeActivity screen) throws Exception {
        // Clicks again on every poll, since a click before the link and code have loaded opens
        // nothing; the loop ends once the dialog fragment is attached.
        waitFor(() -> {
            click(screen.findViewById(R.id.act_recommend_prize_btn));
            return screen.getFragmentManager().findFragmentByTag("") != null;
        });
        return screen.getFragmentManager().findFragmentByTag("").getView().findViewById(R.id.share_gv_dialog);
    }

    @Test
    public void theShareSheetCopiesTheLinkAndInvitesBySms() throws Exception {
        login("10001", "0");
        RecommendPrizeActivity screen = Robolectric.buildActivity(RecommendPrizeActivity.class).setup().get();
        GridView grid = openSheet(screen);

        // WeChat is not installed: the stand-in answers with an error, and the sheet stays.
        grid.performItemClick(null, 1, 1);
        assertTrue(screen.getFragmentManager().findFragmentByTag("") instanceof ShareDialogFragment);

        // Moves the main looper's clock forward 1.1 s before the next tap on the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        grid.performItemClick(null, 6, 6);
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied text is passed as the failure message, so a mismatch shows what was actually
        // copied.
        assertTrue(copied, copied.startsWith("快来看看：" + server.url() + "share/10001/index.html"));
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        // Granted before the SMS item is tapped, so the tap goes straight to the contact picker
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The sheet is fetched anew, so the SMS item is tapped on the dialog that is now showing.
        openSheet(screen).performItemClick(null, 4, 4);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactAddLocalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("sms_body").contains("下载"));
    }
}
