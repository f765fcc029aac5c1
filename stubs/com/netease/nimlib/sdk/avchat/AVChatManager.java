// Stand-in for the NIM SDK's AVChatManager: there is no media engine, camera or microphone (nothing is
// captured, sent or rendered); a call only moves through its states: outgoing call or incoming ring (handed to
// the incoming-call observers), accepted or rejected, connected, hung up. A test plays the other side with the
// static peer* hooks. When a call ends, a call record message (AVChatAttachment) is sent from the caller to the callee.
package com.netease.nimlib.sdk.avchat;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;
import java.io.FileOutputStream;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private static long lastChatId;
    private static AVChatData call;
    private static boolean outgoing;
    private static long connectedAt;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    private static AVChatData start(String peer, AVChatType type, String extra, boolean out) {
        call = new AVChatData(peer, ++lastChatId, type, extra);
        outgoing = out;
        connectedAt = 0;
        return call;
    }

    private static void connect() {
        connectedAt = SystemClock.elapsedRealtime();
        final String peer = call.getAccount();
        ImServer.post("av.state", o -> {
            ((AVChatStateObserver) o).onCallEstablished();
            ((AVChatStateObserver) o).onUserJoined(peer);
        });
    }

    /** Ends the call; stateIfUnanswered: 2 rejected, 3 cancelled. */
    private static void end(int stateIfUnanswered) {
        String me = ImServer.current();
        if (call == null || me == null) {
            call = null;
            return;
        }
        int duration = connectedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - connectedAt) / 1000);
        String callee = outgoing ? call.getAccount() : me;
        AVChatAttachment record = new AVChatAttachment(call.getChatType(), connectedAt == 0 ? stateIfUnanswered : 0, duration);
        ImServer.send(outgoing ? me : call.getAccount(), new ImServer.Msg(callee, SessionTypeEnum.P2P, MsgTypeEnum.avchat, null, record));
        call = null;
    }

    private static boolean isCurrent(long chatId) {
        return call != null && call.getChatId() == chatId;
    }

    // ---------------- the other side (test hooks) ----------------

    /**
     * Another account calls the logged-in one with the caller's extra (its notify option's extendMessage): the call
     * is handed to the logged-in account's incoming-call observers.
     */
    public static AVChatData peerCall(String from, AVChatType type, String extra) {
        AVChatData data = start(from, type, extra, false);
        ImServer.fire("av.incoming", data);
        return data;
    }

    /** The callee answers the outgoing call: agree connects it, reject or busy ends it. */
    public static void peerAnswer(AVChatEventType event) {
        ImServer.fire("av.ack", new AVChatCalleeAckEvent(call.getChatId(), event));
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            connect();
        } else {
            end(2);
        }
    }

    public static void peerHangUp() {
        ImServer.fire("av.hangup", new AVChatCommonEvent(call.getChatId()));
        end(3);
    }

    public static void peerControl(byte command) {
        ImServer.fire("av.control", new AVChatControlEvent(call.getChatId(), command));
    }

    // ---------------- the SDK's calls ----------------

    public void call2(String account, AVChatType type, AVChatNotifyOption option, final AVChatCallback<AVChatData> callback) {
        // Here call2 only records the call and always posts onSuccess to ImServer.MAIN. The SDK's
        // call2 sends the call request to the server and can report failure through onFailed or
        // onException.
        final AVChatData data = start(account, type, option == null ? null : option.extendMessage, true);
        ImServer.MAIN.post(() -> callback.onSuccess(data));
    }

    public void accept2(long chatId, final AVChatCallback<Void> callback) {
        final boolean ok = isCurrent(chatId);
        ImServer.MAIN.post(() -> {
            if (ok) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(404);
            }
        });
        if (ok) {
            connect();
        }
    }

    /** Hanging up an unanswered call cancels it (caller) or rejects it (callee). */
    public void hangUp2(long chatId, final AVChatCallback<Void> callback) {
        if (isCurrent(chatId)) {
            end(outgoing ? 3 : 2);
        }
        ImServer.MAIN.post(() -> callback.onSuccess(null));
    }

    public long getCurrentChatId() {
        return call == null ? 0 : call.getChatId();
    }

    public void sendControlCommand(long chatId, byte command, final AVChatCallback<Void> callback) {
        // Here no command reaches the other side, and the chatId check alone decides between
        // success and onFailed(404). The SDK's sendControlCommand delivers the command to the
        // peer's control observers.
        final boolean ok = isCurrent(chatId);
        ImServer.MAIN.post(() -> {
            if (ok) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(404);
            }
        });
    }

    /** Video renders nothing: the snapshot is a black picture. */
    public void takeSnapshot(final String account) {
        final File file = new File(ImServer.dir("snapshot"), System.currentTimeMillis() + ".jpg");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = Bitmap.createBitmap(320, 240, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            ok = false;
        }
        final boolean success = ok;
        ImServer.post("av.state", o -> ((AVChatStateObserver) o).onTakeSnapshotResult(account, success, file.getPath()));
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        ImServer.observe("av.state", observer, register);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        ImServer.observe("av.incoming", observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        ImServer.observe("av.ack", observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        ImServer.observe("av.control", observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        ImServer.observe("av.hangup", observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        ImServer.observe("av.onlineack", observer, register);
    }

    // The media engine and the devices: nothing to switch on or off.

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void enableVideo() {
    }

    public void disableVideo() {
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public void setParameters(AVChatParameters parameters) {
    }

    public void setParameter(String key, boolean value) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void setSpeaker(boolean on) {
    }
}
