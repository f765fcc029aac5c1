/*
 * Tests the one-to-one chat screen against the local API server and the IM client through helpers
 * inherited from the message fixture. Each test signs in as user 10001 with a token the server
 * issued, then opens the chat the way the app does and waits for the IM login. Messages from the
 * other side are injected with ImServer.send. Coverage includes text, pictures, gifts, voice,
 * burn-after-reading pictures, drafts, paid letters, call prompts and resuming a call, with rows
 * checked through their text or their item classes. Wallets and stored letters are read back
 * through the app's API services.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DesUtils;
import cn.telnemex.telnemex.common.utils.GiftInitializer;
import cn.telnemex.telnemex.common.utils.im.attachment.SnapAttachment;
import cn.telnemex.telnemex.common.widget.dialog.AVChatPrivacyDialog;
import cn.telnemex.telnemex.common.widget.dialog.SimpleDialog;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.ui.activity.WatchSnapChatPictureActivity;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.ui.fragment.message.MessageFixture;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** One-to-one chat (job 52): a user writes to a specialist through the chat screen, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest extends MessageFixture {

    /**
     * Holds the controller of the chat opened most recently, so the gift test can drive that
     * chat's lifecycle.
     */
    private ActivityController<ConversationActivity> controller;

    private ConversationActivity open(String targetId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        // The extras open the chat as a user, not as a specialist, with the target's display name.
        intent.putExtra("target_id", targetId).putExtra("meIsSpec", false).putExtra("targetName", "心怡");
        controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        ConversationActivity activity = controller.get();
        // The chat is not usable until the IM status reaches LOGINED, so open waits for it before
        // returning.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theChatSignsInToImWithTheTokenTheServerIssued() throws Exception {
        signInAsUser();
        open("10002");
        AuthService auth = NIMClient.getService(AuthService.class);
        // Signing out and back in with the token the server issued for the user must leave IM in
        // the LOGINED state.
        auth.logout();
        auth.login(new LoginInfo("10001", TelnemexApp.userBean.token));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    /** User 10001, as the other message tests sign in, with the IM token that the server issues to the user. */
    private void signInAsUser() {
        login("10001", "0");
        // The token that login sets is replaced with the one the server returns for this user's
        // phone number and password.
        TelnemexApp.userBean.token = loginReply("13800000001", "user123").data.token;
    }

    private static String list(ConversationActivity activity) {
        return texts(activity.findViewById(R.id.chat_lv_detail));
    }

    @Test
    public void textSentByTheUserIsStoredShownAndReloadedAndTheReplyArrives() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        ((EditText) chat.findViewById(R.id.jmui_chat_input_et)).setText("你好，想咨询一下");
        chat.findViewById(R.id.jmui_send_msg_btn).performClick();
        waitFor(() -> list(chat).contains("你好，想咨询一下"));
        assertTrue(list(chat), list(chat).contains("你好，想咨询一下"));

        // The specialist answers from the other side.
        IMMessage reply = MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "请讲");
        Map<String, Object> ext = new HashMap<>();
        ext.put("specFlag", "1");
        // The reply carries the same specFlag extension as the burn-after-reading message in
        // receiveSnap.
        reply.setRemoteExtension(ext);
        ImServer.send("10002", reply);
        waitFor(() -> list(chat).contains("请讲"));
        assertTrue(list(chat), list(chat).contains("请讲"));

        // Opened again, the history is read back from the IM store.
        chat.finish();
        ConversationActivity again = open("10002");
        waitFor(() -> list(again).contains("请讲"));
        assertTrue(list(again), list(again).contains("你好，想咨询一下") && list(again).contains("请讲"));
    }

    private static String draft(ConversationActivity activity) {
        return ((EditText) activity.findViewById(R.id.jmui_chat_input_et)).getText().toString();
    }

    @Test
    public void twoChatsKeepTheirOwnDrafts() throws Exception {
        signInAsUser();
        ConversationActivity first = open("10002");
        ((EditText) first.findViewById(R.id.jmui_chat_input_et)).setText("想约周末");
        // The draft is saved when the screen closes.
        first.finish();
        ConversationActivity second = open("10003");
        // A chat with a different target starts with an empty draft, and each target gets its own
        // draft back.
        assertEquals("", draft(second));
        ((EditText) second.findViewById(R.id.jmui_chat_input_et)).setText("合同的问题");
        second.finish();
        assertEquals("想约周末", draft(open("10002")));
        assertEquals("合同的问题", draft(open("10003")));
    }

    /** The kinds of the chat rows on screen (their MessageItem classes). */
    private static String items(ConversationActivity activity) {
        ListView list = activity.findViewById(R.id.chat_lv_detail);
        StringBuilder sb = new StringBuilder();
        // Only child rows on screen are checked, and each row's tag is its item object.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag != null) sb.append(tag.getClass().getSimpleName()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void aPicturePickedFromTheGalleryIsSentAndShownAsAPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signInAsUser();
        ConversationActivity chat = open("10002");
        chat.findViewById(R.id.send_sd_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The picker is only created; its result is read without being set up fully.
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).create().get();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> items(chat).contains("PictureItem"));
        assertTrue(items(chat), items(chat).contains("PictureItem"));
    }

    @Test
    public void aGiftFromTheGiftScreenIsSentShownAsAGiftAndPaidOnlyByItsPrice() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        List<GiftBean> gifts = api(CustomerApi.class).getGiftAll().blockingFirst().data;
        new GiftInitializer().initGifts(chat, gifts);
        chat.findViewById(R.id.iv_gift_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        GiftListActivity screen = Robolectric.buildActivity(GiftListActivity.class, pick).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The grid is measured with unspecified sizes and laid out to a fixed box, so a view
        // holder exists at position 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.footer_gift_list_sendgift).performClick();
        // Sending needs a confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(screen::isFinishing);
        // The chat is paused and stopped before the result arrives, then restarted, in the order
        // Android uses when returning from another screen.
        controller.pause().stop();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        controller.restart().start().resume();
        waitFor(() -> items(chat).contains("GiftItem"));
        assertTrue(items(chat), items(chat).contains("GiftItem"));
        assertTrue(list(chat), list(chat).contains("玫瑰"));
        // The gift's "[礼物]" letter is stored, and the wallet pays the gift's 1 coin only, not the text price too.
        waitFor(() -> api(MessageApi.class).getLetter("10001", 1, 10).blockingFirst().data.stream().anyMatch(l -> "[礼物]".equals(l.content)));
        // 500 − 1 = 499. The gift's 1 coin is the only charge.
        assertEquals(499.0, balance("10001"), 0.001);
    }

    /** A burn-after-reading picture from the specialist, shown in the open chat: its row. */
    private View receiveSnap(ConversationActivity chat) throws Exception {
        File file = File.createTempFile("snap", ".jpg");
        // A small JPEG is written to a temporary file, so the attachment has a real path and size.
        Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        SnapAttachment snap = new SnapAttachment();
        snap.setPath(file.getPath());
        snap.setSize(file.length());
        IMMessage message = MessageBuilder.createCustomMessage("10001", SessionTypeEnum.P2P, "[阅后即焚]", snap);
        Map<String, Object> ext = new HashMap<>();
        ext.put("specFlag", "1");
        message.setRemoteExtension(ext);
        ImServer.send("10002", message);
        waitFor(() -> items(chat).contains("SnapChatItem"));
        assertTrue(items(chat), items(chat).contains("SnapChatItem"));
        ListView list = chat.findViewById(R.id.chat_lv_detail);
        // The new snap is the last row on screen.
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void aBurnAfterReadingPictureIsSeenOnceThenBurnt() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        View row = receiveSnap(chat);

        // Held down: the picture opens (and is fetched); let go: it is gone for good.
        row.findViewById(R.id.jmui_msg_text_content).performLongClick();
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatchSnapChatPictureActivity.class.getName(), watch.getComponent().getClassName());
        Robolectric.buildActivity(WatchSnapChatPictureActivity.class, watch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the finger on the row's content burns the picture.
        row.findViewById(R.id.jmui_msg_content).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> !items(chat).contains("SnapChatItem"));
        assertFalse(items(chat), items(chat).contains("SnapChatItem"));
        chat.finish();
        // When the chat is reopened the picture is still gone, which shows it was removed from
        // storage and not only from the screen.
        ConversationActivity again = open("10002");
        assertFalse(items(again), items(again).contains("SnapChatItem"));
    }

    @Test
    public void aBurnAfterReadingPictureLetGoBeforeItLoadedIsNotBurntByALaterTap() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        View row = receiveSnap(chat);
        View content = row.findViewById(R.id.jmui_msg_content);
        row.findViewById(R.id.jmui_msg_text_content).performLongClick();
        // The finger is released before the viewer activity is set up.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)); // let go before the picture loaded
        Robolectric.buildActivity(WatchSnapChatPictureActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A later full tap, down then up, must not burn the picture, so its row remains.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(items(chat), items(chat).contains("SnapChatItem"));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        ((EditText) chat.findViewById(R.id.jmui_chat_input_et)).setText("   ");
        chat.findViewById(R.id.jmui_send_msg_btn).performClick();
        waitFor(() -> "请输入要发送的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        // No row may be added.
        assertEquals("", list(chat));
    }

    private double balance(String customerId) {
        MyWalletBean w = api(WalletApi.class).getMyWallet(customerId).blockingFirst().data;
        return w.rechargeBal + w.gainsBal;
    }

    @Test
    public void aPaidLetterMovesTheTextPriceFromTheUserToTheSpecialist() throws Exception {
        signInAsUser();
        ConversationActivity chat = open("10002");
        ((EditText) chat.findViewById(R.id.jmui_chat_input_et)).setText("请问怎么收费");
        chat.findViewById(R.id.jmui_send_msg_btn).performClick();
        // The charge is made after sending, so the test polls until the user's total drops.
        waitFor(() -> balance("10001") < 500);
        // 10002 charges 2 coins a letter: the row shows it and the wallets move.
        assertTrue(list(chat), list(chat).contains("-2|"));
        // 500 − 2 = 498 for the user, and 352 is the specialist's total after receiving the 2
        // coins.
        assertEquals(498.0, balance("10001"), 0.001);
        assertEquals(352.0, balance("10002"), 0.001);
    }

    @Test
    public void aCallerWithoutEnoughCoinsGetsTheRechargePrompt() throws Exception {
        // A freshly registered account is used, because it has too few coins for a call.
        String mobile = "13900000021";
        api(CustomerApi.class).sendCode(mobile, "1").blockingFirst();
        // The customerId returned by register is used to sign in as that new account.
        login(api(AccountApi.class).register("86", mobile, "pw1234", "", "1", "", "", "", "", ApiServer.code(mobile), "", "1", "", "", "")
                .blockingFirst().data.customerId, "0");
        ConversationActivity chat = open("10002");
        chat.findViewById(R.id.iv_live_voice).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AVChatPrivacyDialog);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_camera_cb).isShown()); // no camera in a voice call
        // Confirming the privacy dialog starts the balance check, which shows the low-balance
        // prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("你的聊币余额不足"));
        prompt.findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming the prompt opens the recharge screen.
        assertEquals(RechargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCallCutOffEarlyIsOfferedToResumeWithTheSecondsLeft() throws Exception {
        // A cut-off call is reported with 20 seconds served. 60 − 20 = 40 seconds of the first
        // minute remain.
        api(MessageApi.class).abnormalHanging(DesUtils.encrypt("{\"callId\":558,\"customerId\":\"10001\",\"payCustomerId\":\"10001\","
                + "\"gainCustomerId\":\"10002\",\"serveSecondN\":20,\"tradeType\":1}")).blockingFirst();
        signInAsUser();
        ConversationActivity chat = open("10002");
        // The resume tip appears after the chat loads the record, so the test polls for it.
        waitFor(() -> chat.findViewById(R.id.act_conversation_abnormalcall_tip).getVisibility() == View.VISIBLE);
        assertTrue(texts(chat.findViewById(R.id.act_conversation_abnormalcall_tip)).contains("你可以继续完成本次咨询"));
        chat.findViewById(R.id.iv_live_voice).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AVChatPrivacyDialog);
        // The specialist's first minute was paid; 40 of its seconds are left.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[恢复咨询]你上次的剩余咨询时长为40秒"));
    }

    /** A touch in the middle of the view, where it is on screen now. */
    private static void press(View view, int action) {
        int[] at = new int[2];
        // Screen coordinates are used, so the touch falls in the middle of the view wherever the
        // view sits now.
        view.getLocationOnScreen(at);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    @Test
    public void aRecordedVoiceMessageIsSentAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signInAsUser();
        ConversationActivity chat = open("10002");
        chat.findViewById(R.id.jmui_switch_voice_ib).performClick();
        // One second lets the switch to voice input finish before the button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View voice = chat.findViewById(R.id.jmui_voice_btn);
        // Held down for three seconds on the stand-in recorder, let go on the button: sent.
        press(voice, MotionEvent.ACTION_DOWN);
        // Moving the looper clock forward 3 s while the button is held sets the recording's
        // length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(voice, MotionEvent.ACTION_UP);
        waitFor(() -> items(chat).contains("AudioItem"));
        assertTrue(items(chat), items(chat).contains("AudioItem"));
        // The row shows the recording's length as 3 seconds.
        assertTrue(list(chat), list(chat).contains("3\"|"));
    }
}
