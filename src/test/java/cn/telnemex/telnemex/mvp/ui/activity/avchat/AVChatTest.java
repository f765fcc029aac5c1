/*
 * Exercises the audio and video call screen from both sides against a local API server and the IM
 * client. Each test signs in as the caller through setUp, then either rings out through call, or
 * signs in again as the specialist and rings in through ringTheSpecialist. The looper clock is
 * moved forward with idleFor to run the call timer. Billing, reports, reviews and wallet balances
 * are read back through the app's own Retrofit services. The tests use the end-of-call screen's
 * startTime extra to check how long the call lasted.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.GiftInitializer;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.common.widget.dialog.AVChatReportDialog;
import cn.telnemex.telnemex.common.widget.dialog.RechargeDialog;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.AVChatExtendMessage;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.AVChatOverActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 64–66 (the call from both sides, the in-call pop-ups, the rating): user 10001 (500 coins) calls specialist 10002 (voice: 5 coins a minute, first minute 5). */
@RunWith(RobolectricTestRunner.class)
public class AVChatTest {
    /**
     * A fresh server is started for each test and stopped in tearDown.
     */
    private ApiServer server;
    private Application app;
    /**
     * A bare activity that serves as the chat the calls are started from, and whose started
     * intents the tests read.
     */
    private Activity chat;

    @Before
    public void setUp() throws Exception {
        // Any session left by an earlier test is cleared before the caller signs in.
        TelnemexApp.logout();
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // The server's address is written into the prefs that the app reads its base URL from, so
        // its API calls reach this server.
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, server.url());
        UserBean user = new UserBean();
        user.customerId = "10001";
        user.nickName = "小明";
        TelnemexApp.login(user);
        // The IM side is signed in as the same caller, so messages and call events are sent from
        // 10001.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "t"));
        chat = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Robolectric keeps statics between tests: a call screen a test leaves open must not mute the next chat.
        TelnemexApp.callActive = false;
    }

    /**
     * The default is a voice call, the kind the class header's rates apply to.
     */
    private AVChatActivity call() {
        return call(AVChatType.AUDIO);
    }

    /** The chat starts the call as ConversationPresenter does; the call screen rings out. */
    private AVChatActivity call(AVChatType type) {
        // A call token is fetched for the caller and callee pair before the screen starts, just as
        // the chat does.
        TokenBean token = api(MessageApi.class).getToken("10001", "10002", 1).blockingFirst().data;
        // "500.0" matches the caller's coin balance given in the class header.
        AVChatActivity.start(chat, "10002", type.getValue(), 1, false, false, token, "500.0", 0);
        // start only queues an intent on the chat, and the call screen is built from that intent.
        AVChatActivity screen = Robolectric.buildActivity(AVChatActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The screen must be in its ringing-out state: the request layout is shown and the accept
        // layout is hidden.
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avchat_request_root).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.avchat_accept_root).getVisibility());
        return screen;
    }

    /** Accepted, talked for the given seconds, hung up by the caller: the end-of-call screen it opens. */
    private AVChatOverActivity talkAndHangUp(int seconds) throws Exception {
        AVChatActivity screen = call();
        // The callee's agree event moves the screen to the in-call layout.
        AVChatManager.peerAnswer(AVChatEventType.CALLEE_ACK_AGREE);
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avchat_calling_root).getVisibility());
        // Moving the main looper forward by the given seconds runs the countdown ticks. With 40 s
        // the timer reads "00:20".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // The first minute (audioStartTime 60 s) counts down.
        assertEquals(String.format("00:%02d", 60 - seconds), ((TextView) screen.findViewById(R.id.avchat_calling_timer)).getText().toString());
        // Hanging up asks for confirmation, and only the dialog's positive button ends the call.
        screen.findViewById(R.id.avchat_video_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // The end-of-call screen is built from the intent that the finished call screen started.
        Intent over = shadowOf(screen).getNextStartedActivity();
        AVChatOverActivity rating = Robolectric.buildActivity(AVChatOverActivity.class, over).setup().get();
        // Billing is reported asynchronously after hang-up, so the test polls until the caller's
        // total drops below 500.
        waitFor(() -> balance("10001") < 500);
        return rating;
    }

    @Test
    public void acceptedCallCountsDownAndBillsTheMinutesUsed() throws Exception {
        // 500 − 5 = 495 for the caller.
        talkAndHangUp(40);
        // 40 s of the first minute: one started minute at 5 coins, from the caller to the specialist.
        assertEquals(495.0, balance("10001"), 0.001);
        // 355 is the specialist's total once the 5 coins arrive.
        assertEquals(355.0, balance("10002"), 0.001);
    }

    @Test
    public void rejectedCallBillsNothing() throws Exception {
        AVChatActivity screen = call();
        // A rejected call must close the screen without starting the end-of-call screen and
        // without moving any coins.
        AVChatManager.peerAnswer(AVChatEventType.CALLEE_ACK_REJECT);
        idle();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(500.0, balance("10001"), 0.001);
    }

    @Test
    public void rechargeInTheCallOpensTheRechargePrompt() {
        AVChatActivity screen = call();
        AVChatManager.peerAnswer(AVChatEventType.CALLEE_ACK_AGREE);
        idle();
        // The recharge button is available during an accepted call.
        screen.findViewById(R.id.avchat_calling_recharge).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportInAVideoCallSendsTheSnapshotAndText() throws Exception {
        // The OSS endpoint points at the local server with the URL's last character dropped, so
        // the snapshot upload is sent to it.
        ChatPrefs.putStringCommit(app, ChatPrefs.ossEndpoint, server.url().substring(0, server.url().length() - 1));
        AVChatActivity screen = call(AVChatType.VIDEO);
        AVChatManager.peerAnswer(AVChatEventType.CALLEE_ACK_AGREE);
        idle();
        // Tapping the specialist's info opens a dialog, and its report item then opens the report
        // dialog.
        screen.findViewById(R.id.act_avchat_calling_specinfo_ll).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_avchat_follow_report).performClick();
        // The report dialog opens asynchronously, so the test polls for it before using it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AVChatReportDialog);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.report_content_et)).setText("画面不雅");
        report.findViewById(R.id.report_submit).performClick();
        // Reports are listed by the reporting user. The test polls until at least one report is
        // stored, then checks that the first one names the callee.
        waitFor(() -> !api(MessageApi.class).findMessageReport("10001", 1, 10).blockingFirst().data.isEmpty());
        assertEquals("10002", api(MessageApi.class).findMessageReport("10001", 1, 10).blockingFirst().data.get(0).opCustomerId);
    }

    @Test
    public void ratingAfterTheCallShowsOnTheSpecialistsReviews() throws Exception {
        // Twenty seconds is enough for billing to take place and for the end-of-call screen to
        // open with its rating bar.
        AVChatOverActivity rating = talkAndHangUp(20);
        RatingBar stars = rating.findViewById(R.id.act_avchatover_consult_rating);
        // The touch point lies 80% of the way across the bar's inner width, between the paddings.
        // For example, a 500 px bar with no padding gives x = 400.
        float fourth = stars.getPaddingLeft() + 0.8f * (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight());
        // A down event followed by an up event at mid-height works as one tap that sets the
        // rating.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fourth, stars.getHeight() / 2f, 0));
        ((EditText) rating.findViewById(R.id.act_avchatover_cunsult_et)).setText("讲得很清楚");
        rating.findViewById(R.id.consult_submit_btn).performClick();
        waitFor(rating::isFinishing);
        // The specialist's reviews are fetched, and the first entry must be the review just
        // submitted.
        List<JudgeBean> reviews = api(MessageApi.class).findJudgeDetails("10002", "1", "0", "0", "1", "10").blockingFirst().data;
        assertEquals("讲得很清楚", reviews.get(0).assessmentContent);
        assertEquals(1, reviews.get(0).assessmentType); // four stars tapped: a good review
    }

    /** Job 64 from the specialist's side: user 10001 calls the signed-in specialist 10002, who answers. */
    @Test
    public void aCallToTheSpecialistRingsIsAnsweredCarriesTextAndGiftsAndEndsOnBothSides() throws Exception {
        // The gifts are loaded into the app's local store, so an incoming gift message can be
        // shown with its name.
        List<GiftBean> gifts = api(CustomerApi.class).getGiftAll().blockingFirst().data;
        new GiftInitializer().initGifts(chat, gifts);
        // "0" means no seconds remain from an earlier call, so the full first-minute fee is shown.
        AVChatActivity screen = ringTheSpecialist("0");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avchat_accept_root).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.avchat_request_root).getVisibility());
        assertEquals("语音咨询时长1分钟，咨询费用5聊币", ((TextView) screen.findViewById(R.id.avchat_accept_feeinfo)).getText().toString());

        // Accepting the call replaces the accept layout with the in-call layout.
        screen.findViewById(R.id.avchat_accept_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avchat_calling_root).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.avchat_accept_root).getVisibility());
        ((EditText) screen.findViewById(R.id.avchat_calling_input_et)).setText("您好，请讲");
        screen.findViewById(R.id.avchat_calling_send_btn).performClick();
        // The caller sends a gift message built on the second gift in the list.
        ImServer.send("10001", MessageBuilder.createCustomMessage("10002", SessionTypeEnum.P2P, "[礼物]", new CustomAttachment("gift", gifts.get(1).id)));
        idle();
        String rows = rows(screen);
        assertTrue(rows, rows.contains("10002：您好，请讲") && rows.contains("10001：收到礼物：咖啡 5"));

        screen.findViewById(R.id.avchat_video_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // The caller's side: the text, then the answered call's record.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "t"));
        List<IMMessage> history = new ArrayList<>();
        // The query starts from an empty anchor message with time 0 and reads up to 10 older
        // messages. The callback fills history, and the following idle gives it time to run.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage("10002", SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 10, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                history.addAll(result);
            }
        });
        idle();
        // The text must be two rows before the last, and the last must be the call record.
        assertEquals("您好，请讲", history.get(history.size() - 3).getContent());
        assertEquals(MsgTypeEnum.avchat, history.get(history.size() - 1).getMsgType());
    }

    /**
     * Returns each chat row's content followed by '|'.
     */
    private static String rows(Activity screen) {
        ListView list = screen.findViewById(R.id.avchat_calling_chat_listview);
        StringBuilder sb = new StringBuilder();
        // Rows are taken from the adapter with no view to reuse, so off-screen rows are included
        // as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.avchat_lv_item_content)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void theCallersSummaryNamesTheSpecialist() throws Exception {
        AVChatOverActivity summary = talkAndHangUp(30);
        TextView name = summary.findViewById(R.id.consult_name);
        // The specialist's name loads after the screen opens, so the test polls until the field
        // has text.
        waitFor(() -> name.length() > 0);
        assertEquals("李心怡", name.getText().toString());
    }

    @Test
    public void theEndOfCallScreenDatesTheCallFromTheSecondsTalked() throws Exception {
        AVChatOverActivity over = talkAndHangUp(40);
        // startTime is expected to be the hang-up time minus the seconds talked. The 5 s tolerance
        // covers wall-clock time spent while the test runs.
        long talked = System.currentTimeMillis() - over.getIntent().getLongExtra("startTime", 0);
        // 40 s talked, 20 s of the first minute left: the call started 40 s before the hang-up.
        assertEquals(40_000, talked, 5_000);
    }

    @Test
    public void theSpecialistsEndOfCallScreenDatesTheCallFromTheSecondsTalked() throws Exception {
        AVChatActivity screen = ringTheSpecialist("0");
        screen.findViewById(R.id.avchat_accept_btn).performClick();
        // The specialist's side runs the same 40 seconds, and its end-of-call intent must be dated
        // the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        screen.findViewById(R.id.avchat_video_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        long talked = System.currentTimeMillis() - shadowOf(screen).getNextStartedActivity().getLongExtra("startTime", 0);
        assertEquals(40_000, talked, 5_000);
    }

    @Test
    public void aCallOnTimeLeftFromAnEarlierOneThatLosesThePeerIsDatedFromTheSecondsTalked() throws Exception {
        // "90" gives the call seconds left over from an earlier call.
        AVChatActivity screen = ringTheSpecialist("90");
        screen.findViewById(R.id.avchat_accept_btn).performClick();
        AVChatManager.peerControl((byte) 103); // the caller's last heartbeat
        // After 21 s without the peer, the screen ends the call itself and starts the end-of-call
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Intent over = shadowOf(screen).getNextStartedActivity();
        assertEquals(AVChatOverActivity.class.getName(), over.getComponent().getClassName());
        // 90 s were left and the call was cut after about 20: it started about 20 s ago.
        assertEquals(20_000, System.currentTimeMillis() - over.getLongExtra("startTime", 0), 3_000);
    }

    /**
     * User 10001 calls the signed-in specialist 10002 for a first minute, with the seconds left from an earlier call; the
     * specialist's call screen, ringing.
     */
    private AVChatActivity ringTheSpecialist(String secondsLeft) {
        // The specialist is signed in both in the app and on IM, so the incoming call arrives on
        // this side.
        UserBean spec = new UserBean();
        spec.customerId = "10002";
        TelnemexApp.login(spec);
        NIMClient.getService(AuthService.class).login(new LoginInfo("10002", "t"));
        // The extension JSON carries the fee details, the caller's display name and the seconds
        // left, which the accept screen reads.
        AVChatManager.peerCall("10001", AVChatType.AUDIO, new Gson().toJson(new AVChatExtendMessage("5", "60", "5", "小明", "", secondsLeft)));
        // The incoming call is given 200 ms of looper time to start the call screen. The screen is
        // started from the application and not from the chat activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AVChatActivity screen = Robolectric.buildActivity(AVChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    /**
     * Services come from the app's own repository manager, so they use the base URL written in
     * setUp.
     */
    private <T> T api(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service);
    }

    /**
     * A wallet's total is its recharged coins plus its earned coins.
     */
    private double balance(String customerId) {
        MyWalletBean w = api(WalletApi.class).getMyWallet(customerId).blockingFirst().data;
        return w.rechargeBal + w.gainsBal;
    }

    /**
     * Runs every task that is due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times with a 50 ms sleep and an idle between checks, so it gives up after
     * about 5 s without failing. That is why each waitFor is followed by its own assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
