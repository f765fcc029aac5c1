/*
 * Checks the specialist's consultation settings screen: the prices it loads, the cap it enforces
 * on save, and that the saved values are what the specialist's page later reports. The second test
 * closes screens before the server answers, first while the settings are still loading and then
 * while a save is in flight. It requires that no error reaches RxJava's global handler and that
 * the save is still stored.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiveOrderSetTest extends ProfilesFixture {
    @Test
    public void savedPricesAreWhatTheSpecialistsPageOffers() throws Exception {
        // signIn stores the specialist account in TelnemexApp, so MainActivity finds it online and
        // its settings entry can be clicked.
        signIn("13800000002", "spec123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.main_receive_order_set));
        ReceiveOrderSetActivity screen = Robolectric.buildActivity(ReceiveOrderSetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText audio = screen.findViewById(R.id.act_receive_order_set_audio_et);
        EditText video = screen.findViewById(R.id.act_receive_order_set_video_et);
        // The screen's audio field must load the stored price of 5.
        waitFor(() -> audio.length() > 0);
        assertEquals("5", audio.getText().toString());

        // 350 is above the cap of 300 shown in the toast, so the save is refused and the screen
        // stays open.
        video.setText("350");
        clickTitleRight(screen.findViewById(R.id.act_receive_order_set_titleview));
        assertEquals("你的视频咨询费用不能超过300聊币", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // 150 and 250 are within the cap. Choosing audio30 must store a start time of 30 * 60 =
        // 1800 seconds, and clicking the video switch must leave vedioFlag at 0.
        audio.setText("150");
        video.setText("250");
        screen.findViewById(R.id.act_receive_order_set_audio30).performClick();
        screen.findViewById(R.id.act_receive_order_switch_video).performClick();
        clickTitleRight(screen.findViewById(R.id.act_receive_order_set_titleview));
        waitFor(screen::isFinishing);

        // Reads specialist 10002's page as account 10001 sees it.
        CustomerspecialistBean page = api(AccountApi.class).getSpecialistInfo("10002", "10001").blockingFirst().data.customerspecialist;
        assertEquals(150, page.audioStartPrice);
        assertEquals(30 * 60, page.audioStartTime);
        assertEquals(250, page.vedioStartPrice);
        assertEquals(0, page.vedioFlag);
    }

    @Test
    public void leavingTheScreenBeforeTheServerAnswersNeitherCrashesNorLosesTheSave() throws Exception {
        signIn("13800000002", "spec123");
        List<Throwable> crashes = crashes();
        Robolectric.buildActivity(ReceiveOrderSetActivity.class).create().start().resume().pause().stop().destroy(); // before its settings arrive
        ActivityController<ReceiveOrderSetActivity> saving = Robolectric.buildActivity(ReceiveOrderSetActivity.class).setup();
        EditText audio = saving.get().findViewById(R.id.act_receive_order_set_audio_et);
        waitFor(() -> audio.length() > 0);
        audio.setText("120");
        clickTitleRight(saving.get().findViewById(R.id.act_receive_order_set_titleview));
        saving.pause().stop().destroy(); // before the save is answered
        // The sleep lets the server answer, and the idle then runs the queued main-thread
        // callbacks for both destroyed screens.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", crashes.toString());
        // The price of 120 sent just before the destroy must still be stored.
        assertEquals(120, api(AccountApi.class).getSpecialistInfo("10002", "10001").blockingFirst().data.customerspecialist.audioStartPrice);
    }
}
