/*
 * Runs one audio or video call on AVChatManager, from ringing through accept, reject or hangup to
 * the exit report. The constructor reads engine settings from the default SharedPreferences into
 * an AVChatParameters object. initialize then builds either the group view or the one-to-one
 * CallingView, plus the CallOverlay. After that, startIncomingCall or startOutgoingCall begins the
 * call. The views call back through the AVChatCallListener methods to accept, reject, switch
 * camera, toggle video and open the gift and recharge dialogs. callState, chatId, hungUp and
 * callAccepted are shared by every path, and closeSession reports the exit code to
 * AVChatUI.Callback before resetting the flags.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.ToastHelper;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.common.widget.dialog.GiftDialog;
import cn.telnemex.telnemex.common.widget.dialog.RechargeDialog;
import cn.telnemex.telnemex.mvp.model.bean.AVChatExtendMessage;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.activity.HangupReasonNames;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AVChatCallListener;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AVChatProfile;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.CallRingtoneManager;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.permission.BaseMPermission;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// 会话流程控制类
public class AVChatCallController implements AVChatCallListener {

    private AVChatCallingView groupView; // 群组通话界面
    private CallingView directView; // 单聊通话界面
    private CallOverlay controlPanel; // 通话中UI控制面板
    private GiftDialog giftDialog; // 礼物选择对话框
    private RechargeDialog rechargeDialog; // 充值对话框
    /**
     * Created at most once, by startOutgoingCall or acceptCall, and registered with AVChatManager;
     * it stays null until one of those runs.
     */
    private AVChatCameraCapturer cameraCapturer; // 视频源
    private Context context; // 上下文
    private View rootView; // 根布局
    private final AVChatUI.Callback listener; // 关闭会话回调
    private int echoCancelerMode; // 消除回声模式(0: 不开启，1: 以 Native AEC 为主，2: 以系统播放 AEC 为主)默认值为2
    private int noiseSuppressorMode; // 噪声抑制模式
    private int cropRatio; // 裁剪比例
    private int videoQuality; // 视频分辨率
    private int encoderMode; // 硬件编码模式
    private int decoderMode; // 硬件解码模式
    private int maxBitrate; // 最大码率
    private int defaultRotation; // 默认画面角度
    private int rotationOffset; // 画面角度固定偏移
    private boolean serverAudioRecord; // 服务端录制音频
    private boolean serverVideoRecord; // 服务端录制视频
    private boolean defaultFrontCamera; // 默认使用前置摄像头
    private boolean rotateInRendering; // 画面渲染旋转
    private boolean highQualityAudio; // 高清音频
    private boolean dtxEnabled; // 音频非活动传输
    private boolean webRtcCompat; // WebRtc兼容模式
    private boolean callProximity; // 呼叫接近传感器切换
    private boolean fpsReported; // fps上报
    private boolean frameFilterEnabled; // 音频帧过滤
    private boolean groupMode; // 群组模式
    private boolean incomingMode; // 来电模式
    /**
     * Supplies the start price, start time and price put into the outgoing call's extension
     * message, using the audio or video values to match the call type; it is also handed to
     * CallingView.
     */
    private final TokenBean token; // 计费信息
    /**
     * Filled from chatData by startIncomingCall or by the outgoing call's success callback.
     * hangUp2, accept2, recordCallEnd, uiExit and getCallId use this copy, while
     * sendVideoQualitySwitch and sendHeartbeat read chatData directly.
     */
    private long chatId; // 通话ID
    private Listener sessionCallback; // 通话会话控制回调
    /**
     * Kept by showConsult so that initialize can hand it to a group view built later.
     */
    private ConsultBean consultBean;

    /**
     * Set by showSpecHomePage. sendGiftMessage needs it and its customerspecialist to be non-null,
     * or no gift message is sent.
     */
    private SpecHomePageBean specHomePage;
    private String extraInfo; // 额外信息
    private AVChatData chatData; // 通话数据
    private AVChatParameters avChatParameters; // 通话参数设置
    /**
     * Passed to CallingView and written as the last field of the outgoing call's extension
     * message.
     */
    private int consultId; // 上次未用完的咨询秒数 (abnormalTime)
    private String peerAccount; // 对方账号
    /**
     * Every cleanup path reads this to decide whether video preview must be stopped, so it should
     * be changed through setCallState.
     */
    private AVChatState callState = AVChatState.INVALID; // 当前通话状态
    public boolean connected = false; // 连接状态
    private boolean localVideoMuted = false; // 本地视频是否关闭

    /**
     * Set true only when accept2 succeeds; closeSession passes its value to uiExit and then clears
     * it.
     */
    public AtomicBoolean callAccepted = new AtomicBoolean(false);
    public boolean isAccepted; // 是否接听

    private boolean unusedFlagOne = false;
    private boolean unusedFlagTwo = false;

    private final String[] cameraPermissions = new String[]{ // 视频申请权限数组
            Manifest.permission.CAMERA
    };

    List<Pair<String, Boolean>> pendingRecords = new LinkedList<>();

    /**
     * closeCall and handleAcceptFailure both check and set this flag, and nothing in this class
     * clears it, so their engine teardown runs at most once per controller; updateCallState does
     * not consult it.
     */
    private boolean hungUp = false; // 挂断标记(防止重复调用)
    private boolean videoMutedPending = false; // 需要恢复的本地视频静音
    private boolean audioMutedPending = false; // 需要恢复的本地音频静音


    public AVChatCallController(Context context, View rootView, AVChatUI.Callback listener, boolean groupMode, boolean frameFilterEnabled,
                                boolean incomingMode, TokenBean token, Listener sessionCallback, AVChatData chatData, int  consultId) {
        // No views are built here. initialize must run before any method that touches groupView,
        // directView or controlPanel.
        this.context = context;
        this.rootView = rootView;
        this.listener = listener;
        this.groupMode = groupMode;
        this.incomingMode = incomingMode;
        this.frameFilterEnabled = frameFilterEnabled;
        this.token = token;
        this.sessionCallback = sessionCallback;
        this.chatData = chatData;
        this.consultId = consultId;
        avChatParameters = new AVChatParameters(); // 通话参数设置
        // loadPreferences must run first because applyAvChatParameters copies the fields it fills.
        // The parameters reach the engine only later, when a call is placed or accepted.
        loadPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        applyAvChatParameters();
        init();
    }

    // 发送视频质量切换命令
    public void sendVideoQualitySwitch(byte command) {
        // Sends the byte over the call identified by chatData, so chatData must be non-null. For
        // outgoing calls chatData is replaced by the SDK's data once call2 succeeds. Results are
        // only logged; a failed send is neither retried nor shown to the user.
        AVChatManager.getInstance().sendControlCommand(chatData.getChatId(), command, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AvLog.log("AVChatUIsendVideoQualitySwitch===onSuccess");
            }

            @Override
            public void onFailed(int code) {
                AvLog.log("AVChatUIsendVideoQualitySwitch===onFailed=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                AvLog.log("AVChatUIsendVideoQualitySwitch===onException=" + exception.toString());
            }
        });
    }

    private void init() {
    }

    // 更新余额显示 ----------------------*/
    public void updateBalance(int i) {
        // directView exists only in one-to-one mode, so this applies to that mode.
        directView.addBalance(i);
    }
    public void switchState(AVChatState state) {
        setCallState(state);
    }

    public AVChatState getCurrentMode() {
        return callState;
    }

    /** Video talks through the speaker, voice through the earpiece. */
    public void applyMode(AVChatState mode) {
        AVChatManager.getInstance().setSpeaker(mode == AVChatState.VIDEO);
    }

    /** The chat type (AVChatType value) of the call. */
    public int getCallType() {
        return sessionCallback.getChatType();
    }

    /** Seconds talked so far. */
    public int getCallSeconds() {
        return groupMode ? groupView.getDurationSeconds() : directView.getCallDuration();
    }

    public void onPeerJoined(String account) {
        // Records the joined account as the peer and marks the call connected. Whatever tone is
        // playing is stopped, because the peer is now in the call.
        peerAccount = account;
        connected = true;
        CallRingtoneManager.getInstance().stop();
    }

    public void initVideoViews() {
        if (controlPanel != null) controlPanel.showRemoteView();
    }

    public void onPeerVideoOff() {
        if (!groupMode) directView.onRemoteVideoChanged(false);
    }

    public void onPeerVideoOn() {
        if (!groupMode) directView.onRemoteVideoChanged(true);
    }

    /** Nothing is left to set up once initialize has built the views. */
    public void prepare() {
    }

    /** Every other second of the countdown a heartbeat tells the peer this side is still there. */
    public void checkNetwork() {
        sendHeartbeat();
    }

    public void onCountdownTick() {
        sendHeartbeat();
    }

    public void stopRinging() {
        CallRingtoneManager.getInstance().stop();
    }

    /**
     * sendCommand and sendControlCommand both forward to sendVideoQualitySwitch, so any control
     * byte goes out the same way.
     */
    public void sendCommand(byte command) {
        sendVideoQualitySwitch(command);
    }

    public void sendControlCommand(byte command) {
        sendVideoQualitySwitch(command);
    }

    public void setCameraOff(boolean off) {
        // The flag goes straight to onMuteChanged, so true mutes the local video and false unmutes
        // it.
        onMuteChanged(off);
    }

    public void resumeVideo() {
        restoreMuteState();
    }

    /** Follow (relation 1) or unfollow (0) the peer; type 0 from the caller's screen, 1 from the callee's. */
    public void follow(int type) {
        sessionCallback.updateRelationType(type, 1);
    }

    public void unfollow(int type) {
        sessionCallback.updateRelationType(type, 0);
    }

    /** A report starts with a snapshot of the peer's video. */
    public void takeSnapshot() {
        sessionCallback.takeSnapshot();
    }

    // 获取通话计时 ----------------------*/
    public int getConnectionStatus() {
        // Group mode returns the group view's duration, while one-to-one mode returns
        // CallingView's remaining seconds. Callers therefore get elapsed time in one mode and
        // remaining time in the other.
        if(groupMode) {
            return groupView.getDurationSeconds();
        } else {
            return directView.remainingSeconds();
        }
    }

    // 关闭礼物、充值对话框 ----------------------*/
    public void dismissPayDialog() {
        // Each dialog is dismissed only if onAudioLevel or onCallCanceled has created it.
        if (giftDialog != null) giftDialog.dismiss();
        if (rechargeDialog != null) rechargeDialog.dismiss();
    }

    /** What the call needs from its screen's presenter: records, gifts, follows, reports, recharges, messages. */
    public interface Listener extends MessageSender {
        /**
         * onStatusChanged calls this with the chat id and the status code, always passing false
         * for analog.
         */
        void recordCallEnd(long callId, int type, boolean analog);

        int getChatType();

        void sendGift(GiftBean giftBean);

        void updateRelationType(int type, int relation);

        void takeSnapshot();

        /**
         * Reached from both the gift dialog's recharge action and the recharge dialog's
         * confirmation.
         */
        void startRecharge(int payType, String money, int tradeMoney);
    }

    private void loadPreferences(SharedPreferences preferences) {
        // These list settings are stored as strings and parsed as they are, so each must hold a
        // digit string. The defaults ("0", or "2" for the two audio effects) apply only when the
        // key is absent.
        cropRatio = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_crop_ratio_key), "0"));
        rotateInRendering = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_rotation_key), true);
        videoQuality = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_quality_key), "0"));
        serverAudioRecord = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_audio_key), false);
        serverVideoRecord = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_video_key), false);
        defaultFrontCamera = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_default_front_camera_key), true);
        callProximity = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_call_proximity_key), true);
        encoderMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_encoder_key), "0"));
        decoderMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_decoder_key), "0"));
        fpsReported = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_fps_reported_key), true);
        echoCancelerMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_aec_key), "2"));
        noiseSuppressorMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_ns_key), "2"));

        String br = preferences.getString(context.getString(R.string.nrtc_setting_vie_max_bitrate_key), "0");
        // Only max bitrate and the two rotation values are checked first. A value that is empty or
        // not all digits falls back to 0, so "abc" gives 0 and "1500" gives 1500.
        maxBitrate = Integer.parseInt(TextUtils.isDigitsOnly(br) && !TextUtils.isEmpty(br) ? br : 0 + "");

        String defaultRotationString = preferences.getString(context.getString(R.string.nrtc_setting_other_device_default_rotation_key), "0");
        defaultRotation = Integer.parseInt(TextUtils.isDigitsOnly(defaultRotationString) && !TextUtils.isEmpty(defaultRotationString) ? defaultRotationString : 0 + "");

        String rotationOffsetString = preferences.getString(context.getString(R.string.nrtc_setting_other_device_rotation_fixed_offset_key), "0");
        rotationOffset = Integer.parseInt(TextUtils.isDigitsOnly(rotationOffsetString) && !TextUtils.isEmpty(rotationOffsetString) ? rotationOffsetString : 0 + "");

        highQualityAudio = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_high_quality_key), false);
        dtxEnabled = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_dtx_key), true);
        webRtcCompat = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_webrtc_compat_key), true);
    }

    // 根据设置项配置通话参数
    private void applyAvChatParameters() {

        // 设置通话相关参数
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, callProximity);
        // Only the local AVChatParameters object is filled here. It takes effect when
        // startOutgoingCall or acceptCall passes it to AVChatManager.setParameters.
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, cropRatio);
        avChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, rotateInRendering);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, serverAudioRecord);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, serverVideoRecord);
        avChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_DEFAULT_FRONT_CAMERA, defaultFrontCamera);
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, videoQuality); // 视频分辨率
        avChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_FPS_REPORTED, fpsReported);
        avChatParameters.setInteger(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, defaultRotation); // 默认画面角度
        avChatParameters.setInteger(AVChatParameters.KEY_DEVICE_ROTATION_FIXED_OFFSET, rotationOffset); // 画面角度固定偏移

        // Zero means no cap, so the key is left unset. A positive setting is multiplied by 1024,
        // so 800 becomes 819200.
        if (maxBitrate > 0) {
            avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_MAX_BITRATE, maxBitrate * 1024);
        }

        // 回声抵消
        switch (echoCancelerMode) {
            // Each of the four mode switches maps 0, 1 and 2 to a fixed SDK string. Any other
            // number sets nothing and leaves that key at the SDK's own value. With the stored
            // default of 2, echo cancelling gets the platform-priority mode.
            case 0:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_disable");
                break;
            case 1:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_platform_builtin_priority");
                break;
        }

        // 噪声抑制
        switch (noiseSuppressorMode) {
            case 0:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_disable");
                break;
            case 1:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_platform_builtin_priority");
                break;
        }

        // 硬件编码
        switch (encoderMode) {
            case 0:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_auto");
                break;
            case 1:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_software");
                break;
            case 2:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_hardware");
                break;
        }

        // 硬件解码
        switch (decoderMode) {
            case 0:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_auto");
                break;
            case 1:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_software");
                break;
            case 2:
                avChatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_hardware");
                break;
        }

        // 高清音频模式
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, highQualityAudio);
        // audio非活动传输
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_DTX_ENABLE, dtxEnabled);
        // 多人模式下的用户角色
        avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // 视频帧过滤格式
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_FILTER_FORMAT, 1);
    }

    /**
     * 初始化视图
     * @param session_callback 控制面板回调
     * @return
     */
    public boolean initialize(Listener session_callback) {
        // Marks the call active in AVChatProfile before building the view for the current mode.
        // Only one of groupView and directView is ever built, and the other stays null. A consult
        // bean already delivered by showConsult is applied here; one delivered later is applied by
        // showConsult itself.
        AVChatProfile.getInstance().setCallActive(true); // 设置通话激活
        if (groupMode) {
            groupView = new AVChatCallingView(context, rootView, this, this, chatData); // 群聊模式使用群聊视图
            if (consultBean != null) {
                groupView.setConsultant(consultBean);
            }
        } else {
            directView = new CallingView(context, rootView, this, this, groupMode, incomingMode, frameFilterEnabled, token, consultId);
        }

        // The overlay gets the callback passed to this method, not the one given to the
        // constructor. From now on setCallState also updates the views. The method always returns
        // true.
        controlPanel = new CallOverlay(context, this, rootView, session_callback);
        return true;
    }

    /**
     * 来电时调用
     */
    public void startIncomingCall() {
        // Takes the peer and chat id from the AVChatData given to the constructor. The engine is
        // not touched until acceptCall: only the ring plays, and the state becomes
        // INCOMING_AUDIO_CALLING for audio or INCOMING_VIDEO_CALLING for any other type.
        peerAccount = chatData.getAccount();
        chatId = chatData.getChatId();

        // 播放来电铃声
        CallRingtoneManager.getInstance().play(CallRingtoneManager.RingtoneType.RING);
        if (chatData.getChatType() == AVChatType.AUDIO) {
            setCallState(AVChatState.INCOMING_AUDIO_CALLING);
        } else {
            setCallState(AVChatState.INCOMING_VIDEO_CALLING);
        }
    }

    /**
     * 发起呼叫
     * @param account
     * @param callType
     */
    public void startOutgoingCall(String account, AVChatType callType) {
        // This uses directView, so it must run in one-to-one mode after initialize.
        directView.startMarquee();

        // 播放呼叫音
        CallRingtoneManager.getInstance().play(CallRingtoneManager.RingtoneType.CONNECTING);
        peerAccount = account;
        AVChatNotifyOption notifyOption = new AVChatNotifyOption(); // 动态配置

        // 扩展消息字段
        AVChatExtendMessage avChatExtendMessage = new AVChatExtendMessage();

        // Without a logged-in user, a default AVChatExtendMessage is serialised. With one, video
        // calls take the video start price, start time and price from the token and audio calls
        // take the audio ones, each turned into a string alongside the nickname, photo and
        // consultId.
        if (TelnemexApp.userBean != null) {
            if(callType == AVChatType.VIDEO) {
                avChatExtendMessage = new AVChatExtendMessage(token.vedioStartPrice + "", token.vedioStartTime + "",
                        token.vedioPrice + "", TelnemexApp.userBean.nickName, TelnemexApp.userBean.photo, consultId + "");
            } else {
                avChatExtendMessage = new AVChatExtendMessage(token.audioStartPrice + "", token.audioStartTime + "",
                        token.audioPrice + "", TelnemexApp.userBean.nickName, TelnemexApp.userBean.photo, consultId + "");
            }
        }

        notifyOption.extendMessage = new Gson().toJson(avChatExtendMessage);
        notifyOption.webRTCCompat = webRtcCompat;

        // Setup order: enable the engine, create and register the camera capturer once, apply the
        // parameters, then start video preview for video calls only. All of this happens before
        // call2 places the call.
        AVChatManager.getInstance().enableRtc();

        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
        }

        // Written directly without updating the views. The setCallState after call2 replaces it
        // with the matching OUTGOING state.
        callState = callType == AVChatType.VIDEO ? AVChatState.VIDEO : AVChatState.AUDIO;

        AVChatManager.getInstance().setParameters(avChatParameters);

        if (callType == AVChatType.VIDEO) {
            // 开启视频预览
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }

        // 开启扬声器
        AVChatManager.getInstance().setSpeaker(true);

        // 开启音频帧过滤
        if (frameFilterEnabled) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_FRAME_FILTER, true);
        }

        // 拨打
        AVChatManager.getInstance().call2(account, callType, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                AvLog.log(AvLog.logModule + "call2------onSuccess-------" + data.getExtra());
                // The SDK's data replaces the constructor's chatData, so later control commands
                // and heartbeats use the new chat id.
                chatData = data;
                chatId = chatData.getChatId();
                DialogMaker.dismissProgressDialog();

                // 判断是否有摄像头权限
                if (callType == AVChatType.VIDEO) {
                    // Only video calls act further here. If camera permission is still denied, the
                    // view is told remote video is on (group mode: network stable). If every
                    // permission is granted, the status text is set, the call is marked connected
                    // and OUTGOING_VIDEO_CALLING is set again.
                    List<String> checkPermission = BaseMPermission.getDeniedPermissions((Activity) context, cameraPermissions);
                    if (checkPermission != null && !checkPermission.isEmpty()) {
                        if (groupMode) {
                            groupView.setNetworkStable(true);
                        } else {
                            directView.onRemoteVideoChanged(true);
                        }
                    } else {
                        setStatusText(TelnemexApp.customerId);
                        connected = true;
                        setCallState(AVChatState.OUTGOING_VIDEO_CALLING);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                AvLog.log(AvLog.logModule + "call2------onFailed------" + "code-------" + code);
                // Code 403 gets the no-permission toast and every other code gets the generic
                // call-failed toast. Either way the engine is released and the session closes with
                // exit code -1, which shows no close-reason toast.
                if (code == 403) {
                    Toast.makeText(context, R.string.avchat_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.avchat_call_failed, Toast.LENGTH_SHORT).show();
                }

                closeCall(); // 根据当前状态决定释放通话相关资源
                closeSession(-1);
            }

            @Override
            public void onException(Throwable throwable) {
                AvLog.log(AvLog.logModule + "call2------onException------" + throwable.toString());
                // Exceptions take the same teardown as failures but show no toast.
                closeCall();
                closeSession(-1);
            }
        });

        if (callType == AVChatType.AUDIO) {
            setCallState(AVChatState.OUTGOING_AUDIO_CALLING);
        } else {
            setCallState(AVChatState.OUTGOING_VIDEO_CALLING);
        }
    }


    /**
     * 释放会话资源
     */
    public void closeCall() {
        // The hungUp guard makes repeated calls, and any call after handleAcceptFailure, do
        // nothing. Preview is stopped only in the outgoing, connecting and active video states,
        // because preview starts in acceptCall only after the state has moved to VIDEO_CONNECTING.
        if (!hungUp) {
            // 停止视频预览
            if (callState == AVChatState.OUTGOING_VIDEO_CALLING || callState == AVChatState.VIDEO_CONNECTING
                    || callState == AVChatState.VIDEO) {
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().disableVideo();
            }
            AVChatManager.getInstance().disableRtc(); // 关闭音视频引擎
            DialogMaker.dismissProgressDialog(); // 释放等待对话框
            CallRingtoneManager.getInstance().stop(); // 停止铃声
            hungUp = true; // 标记为已挂断
        }
    }

    public void setCallState(AVChatState state) {
        // The field is always updated, but the overlay and the mode's view only follow while
        // controlPanel exists, that is, between initialize and closeSession.
        callState = state;
        if (controlPanel != null) {
            // 更新控制面板和视图的状态
            controlPanel.setCallState(state);
            if (groupMode ) {
                groupView.setState(state);
            } else {
                directView.setCallState(state);
            }
        }
    }

    /**
     * 挂断方法
     */
    public void updateCallState(int type) {
        // Unlike closeCall, this also stops preview in INCOMING_VIDEO_CALLING and neither checks
        // nor sets hungUp. hangUp2 is sent only for type 2, 19 or 20; for any other type only the
        // local engine is shut down.
        if (callState == AVChatState.INCOMING_VIDEO_CALLING || callState == AVChatState.OUTGOING_VIDEO_CALLING
                || callState == AVChatState.VIDEO_CONNECTING || callState == AVChatState.VIDEO) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }

        if (type == 2 || type == 19 || type == 20) {
            AVChatManager.getInstance().hangUp2(chatId, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    AvLog.log("AVChatUIhangup onSuccess->");
                }

                @Override
                public void onFailed(int i) {
                    AvLog.log("AVChatUIhangup onFailed->" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    AvLog.log("AVChatUIhangup onException->" + throwable);
                }
            });
        }

        // 销毁音视频引擎
        AVChatManager.getInstance().disableRtc();
    }

    /***
     * 关闭会话
     * @param exitCode
     */
    public void closeSession(int exitCode) {
        // Stops the mode's view countdown first, so initialize must have built that view. The
        // overlay is closed once and then nulled, so later setCallState calls change only the
        // field.
        AvLog.log("close session -> " + HangupReasonNames.toReasonName(exitCode));
        if (groupMode ) {
            groupView.stopCountdown(exitCode);
        } else {
            directView.stopCountDown(exitCode);
        }

        if (controlPanel != null) {
            controlPanel.closeSession(exitCode);
            controlPanel = null;
        }

        // uiExit reads callAccepted before it is reset, so the screen learns whether the call was
        // ever accepted. The flags are cleared afterwards so the controller ends unconnected.
        showCloseReason(exitCode);
        listener.uiExit(exitCode, callAccepted.get(), chatId);
        callAccepted.set(false);
        connected = false;
        localVideoMuted = false;
    }

    /**
     * 显示关闭原因
     * @param code
     */
    public void showCloseReason(int code) {
        // Only codes 4, 8, 10, 6, 12, 13, 14 and 21 show a toast; 4, 8 and 10 share the
        // network-error message. Codes 0, 2, -1 and any other code end silently.
        switch (code) {
            case 0:
            case 2:
                if(callAccepted.get()) {

                }
                break;
            case 4:
            case 8:
            case 10:
                Toast.makeText(context, R.string.avchat_net_error_then_quit, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(context, R.string.avchat_peer_busy, Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(context, R.string.avchat_local_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;
            case 13:
                Toast.makeText(context, R.string.avchat_peer_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;
            case 14:
                Toast.makeText(context, R.string.avchat_invalid_channel_id, Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(context, R.string.avchat_local_call_busy, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /* ------------------------------拒绝来电并挂断通话----------------------------------- */
    private void rejectCall() {
        // hangUp2 is sent first whatever the state. The engine is released through closeCall only
        // if acceptCall had already started it, which shows as AUDIO_CONNECTING or
        // VIDEO_CONNECTING. The session then closes with exit code 5, which shows no toast.
        AVChatManager.getInstance().hangUp2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.d("AVChatUI", "reject onSuccess-");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.d("AVChatUI", "reject onFailed->" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.d("AVChatUI", "reject onException");
            }
        });
        if (callState == AVChatState.AUDIO_CONNECTING || callState == AVChatState.VIDEO_CONNECTING) {
            closeCall();
        }
        closeSession(5);
        CallRingtoneManager.getInstance().stop();
    }

    /* ------------------------------接听来电----------------------------------- */
    private void acceptCall() {
        // Any state other than INCOMING_AUDIO_CALLING is treated as video. The connecting state is
        // set before the engine starts, so the video check below and any later failure cleanup see
        // a connecting state.
        if (callState == AVChatState.INCOMING_AUDIO_CALLING) {
            setCallState(AVChatState.AUDIO_CONNECTING);
        } else {
            setCallState(AVChatState.VIDEO_CONNECTING);
        }

        AVChatManager.getInstance().enableRtc();

        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
        }

        // 设置音视频参数
        AVChatManager.getInstance().setParameters(avChatParameters);

        if (callState == AVChatState.VIDEO_CONNECTING) { // 如果是视频接听
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }

        // 接听
        AVChatManager.getInstance().accept2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AvLog.log(AvLog.logModule + "accept2------onSuccess------");
                // Only a successful accept sets callAccepted, which closeSession later hands to
                // uiExit.
                callAccepted.set(true);
                connected = true;
            }

            @Override
            public void onFailed(int code) {
                // code = -1 说明是本地音视频启动失败
                if (code == -1) {
                    Toast.makeText(context, "本地音视频启动失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "建立连接失败", Toast.LENGTH_SHORT).show();
                }

                AvLog.log(AvLog.logModule + "accept2------onFailed------");
                // Failure and exception both end in handleAcceptFailure, which closes with exit
                // code 20.
                handleAcceptFailure();
            }

            @Override
            public void onException(Throwable exception) {
                AvLog.log(AvLog.logModule + "accept2------onException------" + exception.toString());
                handleAcceptFailure();
            }
        });

        // The ring stops as soon as accept2 is issued, without waiting for its result.
        CallRingtoneManager.getInstance().stop();
    }

    // 处理接听失败
    private void handleAcceptFailure() {
        // Shares hungUp with closeCall, so at most one of them tears the engine down. If closeCall
        // already ran, the session is not closed here either.
        if (!hungUp) { // 防止重复挂断
            if (callState == AVChatState.VIDEO_CONNECTING) { // 视频接听时停止预览
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().disableVideo();
            }
            AVChatManager.getInstance().disableRtc();
            hungUp = true;

            closeSession(20);
        }
    }


    /**
     * 设置状态改变
     * @param status
     */
    @Override
    public void onStatusChanged(int status) {
        // Order: the SDK call is hung up and the engine released, then the views and screen are
        // told through closeSession, and last the end is recorded with the presenter. Statuses 2
        // and 22 still close the session normally.
        updateCallState(status);  // 此处挂断
        closeSession(status);
        CallRingtoneManager.getInstance().stop();
        // 状态码 2 和 22 不上报
        if (status != 2 && status != 22) {
            sessionCallback.recordCallEnd(chatId, status, false);
        }
    }

    // 拒绝来电
    @Override
    public void onCallConnected() {
        // The audio and video groups both call rejectCall. In any other state, such as an active
        // call, nothing happens.
        switch (callState) {
            case INCOMING_AUDIO_CALLING:
            case AUDIO_CONNECTING:
                rejectCall();
                break;
            case INCOMING_VIDEO_CALLING:
            case VIDEO_CONNECTING:
                rejectCall();
                break;
        }
    }

    // 接听来电
    @Override
    public void onCallHangup() {
        // Only the two incoming states accept. acceptCall already moves to the matching connecting
        // state, so the setCallState after it sets the same state again.
        switch (callState) {
            case INCOMING_AUDIO_CALLING:
                acceptCall();
                setCallState(AVChatState.AUDIO_CONNECTING);
                break;
            case INCOMING_VIDEO_CALLING:
                acceptCall();
                setCallState(AVChatState.VIDEO_CONNECTING);
                break;
        }
    }

    // 切换摄像头
    @Override
    public void onCallTimeout() {
        // cameraCapturer is only created by startOutgoingCall or acceptCall, so one of them must
        // have run first.
        cameraCapturer.switchCamera();
    }

    // 本地视频开关
    @Override
    public void onMuteChanged(boolean byUser) {
        // true mutes the local video and false unmutes it. localVideoMuted follows the choice, and
        // the overlay is told either way, so controlPanel must exist.
        if (byUser) {
            AVChatManager.getInstance().muteLocalVideo(true);
            localVideoMuted = true;
            controlPanel.onVideoMuted();
        } else {
            AVChatManager.getInstance().muteLocalVideo(false);
            localVideoMuted = false;
            controlPanel.onVideoUnmuted();
        }
    }

    // 音频帧过滤开关
    @Override
    public void onVideoToggled(boolean muted) {
        // The flag is passed straight through as the audio frame filter setting. It overrides the
        // value startOutgoingCall set when frame filtering was enabled.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_FRAME_FILTER, muted);
    }

    //点击礼物按钮
    @Override
    public void onAudioLevel(double i) {
        // A new GiftDialog is built on each call and kept so dismissPayDialog can close it; the
        // double is handed to the dialog as is. A chosen gift goes to the presenter's sendGift
        // first, then sendGiftMessage sends the IM message.
        giftDialog = new GiftDialog(context, AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_30), i);
        giftDialog.setGiftListener(new GiftDialog.OnGiftSendListener() {
            @Override
            public void onGiftSelected(GiftBean bean) {
                sessionCallback.sendGift(bean);
                sendGiftMessage(bean);  // 发送礼物消息
            }

            @Override
            public void onRecharged(int type, String text, int action) {
                sessionCallback.startRecharge(type, text, action);
            }
        });
        giftDialog.show();
    }

    //点击充值按钮
    @Override
    public void onCallCanceled() {
        // Each call builds a new cancellable RechargeDialog whose confirmation goes straight to
        // the presenter's startRecharge.
        rechargeDialog = new RechargeDialog(context, AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_30));
        rechargeDialog.setCancelEnabled(true);
        rechargeDialog.setCallback(new RechargeDialog.PayCallback() {
            @Override
            public void onPayConfirmed(int operation, String inputBalance, int price) {
                sessionCallback.startRecharge(operation, inputBalance, price);
            }
        });
        rechargeDialog.show();
    }

    private void sendGiftMessage(GiftBean gift) {
        Double.parseDouble(gift.giftPrice);
        // Builds a P2P custom message to the overlay's account, so controlPanel must exist.
        // History, roaming and unread count are all turned off for it.
        CustomAttachment attachment = new CustomAttachment("gift", gift.id);
        IMMessage message = MessageBuilder.createCustomMessage(controlPanel.getAccount(), SessionTypeEnum.P2P, "[礼物]", attachment);
        message.setRemoteExtension(buildGiftPayload(gift.id, gift.giftPrice));

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableUnreadCount = false;
        message.setConfig(config);

        // The push payload carries MsgType "2", plus a name and photo only when a user is logged
        // in. In group mode the name comes from the app-wide spec page; otherwise it is the user's
        // nickname.
        Map<String, Object> payload = new HashMap<>();
        payload.put("MsgType", "2");
        // 群聊时推送显示达人名称，单聊时显示用户名称
        if (TelnemexApp.userBean != null) {
            if (groupMode && TelnemexApp.specHomePage != null) {
                payload.put("name", TelnemexApp.specHomePage.customerspecialist.speName); // 达人名称
                payload.put("photo", TelnemexApp.userBean.photo);
            } else {
                payload.put("name", TelnemexApp.userBean.nickName);
                payload.put("photo", TelnemexApp.userBean.photo);
            }
        }

        message.setPushPayload(payload);
        // This check uses the controller's own specHomePage, not the app-wide one above. Without
        // it the user sees the send-failed toast and nothing is sent or deducted.
        if(specHomePage == null || specHomePage.customerspecialist == null) {
            ToastHelper.showToast(context, context.getString(R.string.txt_send_gift_failed));
            return;
        }
        // The push text fills the format with the specialist's name, then the gift name followed
        // by " (-" and the price.
        message.setPushContent(String.format(AppUtils.getString(R.string.live_send_pay_tips), specHomePage.customerspecialist.speName, gift.giftName + " (-" + gift.giftPrice));

        // The balance is deducted and the gift shown only when sendMessage reports true. The price
        // is parsed as a float and truncated, so "9.9" deducts 9. Both steps use directView.
        if (sessionCallback.sendMessage(message)) {
            AvLog.log("send gift success giftPrice--" + gift.giftPrice);
            final int deductAmount = (int) Float.parseFloat(gift.giftPrice); // 礼物价格
            directView.deductBalance(deductAmount);

            String senderName = specHomePage.customerspecialist.speName;
            directView.showGift(gift, senderName);
        }
    }

    private Map<String, Object> buildGiftPayload(String giftId, String price) {
        // All values are strings. isFrom gets the audio label when AVChatState.isAudio accepts the
        // current state, and the video label otherwise.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("isPay", "1");
        data.put("type", giftType + "");
        data.put("giftId", giftId);
        data.put("giftPrice", price);
        if (AVChatState.isAudio(callState)) {
            data.put("isFrom", "语音");
        } else
            data.put("isFrom", "视频");
        return data;
    }

    /**
     * Static, so every controller shares it; it is written into the extension's type field as a
     * string.
     */
    private static int giftType = 9; // 礼物类型

    /*----------------------------------视图控制-------------------------------*/
    // 视图：设置文本
    public void setStatusText(String status) {
        // Needs controlPanel, so it works only between initialize and closeSession.
        controlPanel.setStatusText(status);
    }

    public void showCharge(String msg) {
        directView.updatePrice(msg);
    }

    // 视图：显示头像
    public void showPeerAvatar() {
        // Passes the app-wide customerId, not peerAccount.
        controlPanel.showAvatar(TelnemexApp.customerId);
    }

    // 视图：显示对方视图
    public void showRemoteView() {
        controlPanel.showRemoteView();
    }

    // 视图：隐藏控制面板
    public void hideControls() {
        controlPanel.hideControls();
    }

    // 获取额外信息
    public String getExtraInfo() {
        return extraInfo;
    }

    // 设置额外信息
    public void setExtraInfo(String info) {
        extraInfo = info;
    }

    // 获取对方账号
    public String getPeerAccount() {
        return peerAccount != null ? peerAccount : null;
    }

    // 获取通话状态
    public AVChatState getCallState() {
        return callState;
    }

    // 获取通话数据
    public AVChatData getAvChatData() {
        return chatData;
    }

    // 恢复本地音视频
    public void restoreMuteState() {
        // Each pending flag is cleared once its stream is unmuted, so a second call does nothing
        // until a flag is set again.
        if (videoMutedPending) {
            AVChatManager.getInstance().muteLocalVideo(false);
            videoMutedPending = false;
        }
        if (audioMutedPending) {
            AVChatManager.getInstance().muteLocalAudio(false);
            audioMutedPending = false;
        }
    }

    // 显示礼物
    public void showGift(GiftBean bean, String senderName) {
        // Routes to whichever view the current mode built.
        if (groupMode) groupView.showGift(bean, senderName); else directView.showGift(bean, senderName);
    }


    public void showConsult(ConsultBean consultBean) {
        // Works before or after initialize: the bean is stored for initialize, and applied at once
        // if the group view already exists.
        this.consultBean = consultBean;
        if(groupView != null){
            groupView.setConsultant(consultBean);
        }
    }

    public void showSpecHomePage(SpecHomePageBean specHomePage) {
        // sendGiftMessage checks the stored page and names the specialist from it. directView must
        // exist.
        this.specHomePage = specHomePage;
        directView.setSpecialist(specHomePage);
    }

    public long getCallId() {
        return chatId;
    }

    // 发送心跳
    private static long lastHeartbeatTime;

    /**
     * Uses chatData's chat id, as sendVideoQualitySwitch does. checkNetwork and onCountdownTick
     * both end up here.
     */
    public void sendHeartbeat() {
        // 命令: 103  说明 心跳包
        AVChatManager.getInstance().sendControlCommand(chatData.getChatId(), (byte) 103, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AvLog.log("心跳包=====发送");
                // Static, so it holds the time of the last acknowledged heartbeat across all
                // controllers; failures leave it unchanged.
                lastHeartbeatTime = System.currentTimeMillis();
            }

            @Override
            public void onFailed(int code) {
                AvLog.log("发送心跳包===失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                AvLog.log("发送心跳包===异常" + exception.toString());
            }
        });
    }

    //同步通话时间并关闭通话
    public void onCallEnd(long speDuration) {
        // Each branch checks its view first, so this does nothing before initialize. The duration
        // and peer account go to the view, which finishes the call.
        if (groupMode) {
            if(groupView != null){
                groupView.openChatOver(speDuration,peerAccount);
            }
        } else {
            if(directView != null) {
                directView.finishCallAndOpenOrder(speDuration, peerAccount);
            }
        }
    }


}
