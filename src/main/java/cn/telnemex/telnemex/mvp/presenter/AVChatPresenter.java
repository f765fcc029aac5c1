/*
 * Runs one side of a one-to-one audio or video call screen. initCallSource reads the call's origin
 * from the launching intent: an incoming call from a serialized AVChatData, or an outgoing call
 * from separate extras. startCall then builds the AVChatCallController, registers the call SDK
 * observers, and opens an in-call text chat through ChatSession and MessageListController. Around
 * the call it reports outcomes, gifts, relation changes and snapshot reports to the backend
 * through the injected model. It also runs a recharge flow through Alipay or WeChat Pay, and a
 * heartbeat timer that leaves the call when control heartbeats stop arriving. onDestroy
 * unregisters the observers and hangs up the channel.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.utils.StatusBarUtils2;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.im.attachment.CallStatus;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.widget.dialog.AVChatReportDialog;
import cn.telnemex.telnemex.greendao.gen.GiftBeanDao;
import cn.telnemex.telnemex.mvp.contract.PayContract;
import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.bean.param.AVChatErrorBean;
import cn.telnemex.telnemex.mvp.model.upload.OssUploader;
import cn.telnemex.telnemex.mvp.model.upload.UploadCallback;
import cn.telnemex.telnemex.mvp.ui.activity.AVChatOverActivity;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.AVChatCallController;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.AVChatUI;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.CallSoundPlayer;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.ChatSession;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.MessageSender;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.chatlist.MessageListController;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.pitch.PitchShifter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.receiver.PhoneCallStateObserver;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AVChatProfile;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.support.AVChatSoundPlayer;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.config.NotificationSettings;
import cn.telnemex.telnemex.mvp.ui.activity.pay.PayResult;

import com.alipay.sdk.app.PayTask;
import com.example.soundtouchdemo.NativeSoundTouch;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Acts at once as presenter, as the controller's UI and listener callback, as the chat's message
 * sender and as the call SDK's state observer, so most SDK and controller events end up in methods
 * of this class.
 */
@ActivityScope
public class AVChatPresenter extends BasePresenter<PayContract.PayModel, PayContract.PayView> implements AVChatUI.Callback, AVChatCallController.Listener, MessageSender, AVChatStateObserver {
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;
    private RxErrorHandler errorHandler;

    /**
     * Created by initWxApi when a recharge starts, then filled and sent by launchWxPay.
     */
    private PayReq payRequest;
    private IWXAPI wxApi;
    /**
     * Compared against the pay type in payByChannel; any value other than PAY_TYPE_ALIPAY takes
     * the WeChat branch.
     */
    public static int PAY_TYPE_ALIPAY = 2;
    public static int PAY_TYPE_WECHAT = 3;

    private int amount;
    /**
     * Set only on the outgoing path by initCallFromIntent; its start prices are deducted from the
     * charge in startCall, and it stays null for incoming calls.
     */
    private TokenBean tokenBean;

    /**
     * Local path of the last snapshot, set in onTakeSnapshotResult and uploaded when a report is
     * submitted.
     */
    private String snapshotUrl;
    private AVChatReportDialog reportDialog;
    /**
     * Loaded only on the incoming path by loadConsultBean; updateRelationType patches and
     * redisplays it.
     */
    private ConsultBean consultBean;

    /**
     * ****************************** View ******************************
     */
    private boolean isPaused = false;

    /***************************** base **********************************/
    private boolean isInCalling = false;
    /**
     * Stays false until onCallEstablished; hangUpObserver reads it to decide whether to restart
     * the ringtone.
     */
    private boolean isCallConnected = false;
    /**
     * Holds an AVChatType value as an int; -1 when the outgoing intent carries no call type.
     */
    public int chatType;
    private String account;
    /**
     * When true, onResumeChat resumes the video once and then clears the flag.
     */
    private boolean needResumeChat = false;

    // 会话窗口
    private ChatSession sessionHelper;
    /**
     * Created together with sessionHelper at the end of startCall; the message observer checks
     * both for null until then.
     */
    private MessageListController messageHandler;
    private String sessionTitle = "";
    private String sessionSubtitle = "";
    private boolean isMessageObserving = false;
    // data
    private AVChatData callConfig;
    private boolean isCallObserving;

    // notify
    private CallSoundPlayer callSoundPlayer;

    /**
     * Both flags default to true when the outgoing intent omits them and are passed unchanged to
     * the controller.
     */
    private boolean isChangeVoice;
    private boolean isCloseCamera;
    private PitchShifter audioProcessor;

    private AVChatCallController callController;
    /**
     * Comes from callConfig on the incoming side, from the controller in recordCallEnd on the
     * outgoing side, and from uiExit at exit; hang-ups and reports use the latest value.
     */
    private long callId;
    /**
     * The charge as a string after the start price has been deducted in startCall; shown to the
     * caller in onUserJoined.
     */
    private String chargeAmount;
    /**
     * The tradeMoney given to startRecharge, later applied to the displayed balance by
     * onChargeRecorded.
     */
    private int chargeType;
    private SpecHomePageBean specHomePageBean;
    /**
     * Created lazily on the first heartbeat control event; it stays null when no heartbeat ever
     * arrives.
     */
    private CallTimer callTimer;

    // 心跳超时计时器: 20 秒内未收到心跳包则结束通话
    public class CallTimer implements Runnable {
        /**
         * A simulated clock that starts at the time passed to start() and advances by 1000 ms per
         * tick instead of reading the system clock.
         */
        private long lastRespDate;

        @Override
        public void run() {
            // Counting ticks keeps the timeout tied to elapsed tick count: after start(t) with
            // lastHeartbeatTime t, the 20th tick makes lastRespDate t+20000 and the check fires.
            lastRespDate = lastRespDate + 1000;
            if (lastRespDate >= lastHeartbeatTime + 20 * 1000) {
                // The timeout work is posted as a separate runnable, so the toast and the over
                // page run on the handler's thread rather than inside the tick.
                AppUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The hang-up toast is shown only while the device is online; without a
                        // network the over page still opens.
                        if (SystemUtils.isNetworkConnected()) {
                            Toast.makeText(AppUtils.getContext(), "对方异常挂断", Toast.LENGTH_SHORT).show();
                        }
                        openCallOverPage();
                    }
                });
            }
            // Re-arms itself every second until stop() removes the pending callback.
            AppUtils.getHandler().postDelayed(this, 1000);
        }

        /**
         * Callers should stop() first; startHeartbeat does so, otherwise two tick chains would
         * run.
         */
        public void start(long now) {
            lastRespDate = now;
            AppUtils.getHandler().postDelayed(this, 1000);
        }

        public void stop() {
            AppUtils.getHandler().removeCallbacks(this);
        }
    }


    /**
     * Built by dependency injection with the activity scope; the model and view go to
     * BasePresenter as mModel and mRootView.
     */
    @Inject
    public AVChatPresenter(PayContract.PayModel model, PayContract.PayView rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        if (callTimer != null) {
            callTimer.stop();
        }
        hangUpChannel(2, callId);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        // Clears the chatting account that onResumeChat set, so the SDK no longer treats the
        // peer's conversation as open.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (isMessageObserving) {//退出语音视频聊天页面时候,移除消息监听
            observeMessages(false);
        }

        if (isCallObserving) {
            observeCallEvents(false);
        }
        // Clears both the profile's active flag and the app-wide flag below, so other screens no
        // longer see a call in progress.
        AVChatProfile.getInstance().setCallActive(false);

        observeCallEvents(false);
        stopRingtone();
        // 网络通话激活状态标记
        TelnemexApp.callActive = false;
        // Restores notifications to the user's saved setting.
        NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());

        AVChatSoundPlayer.getInstance().stop();
    }

    /**
     * Source 0 means an incoming call read from KEY_CALL_CONFIG; source 1 means an outgoing call
     * read from separate extras. It returns false when the source is missing (-1) or unknown, or
     * when an outgoing intent has a type that is neither audio nor video, for example a missing
     * KEY_CALL_TYPE giving -1.
     */
    public boolean initCallSource() {
        // Message observation starts before the source is checked, so it is active even when this
        // returns false; onDestroy removes it.
        observeMessages(true);
        int source = mRootView.getIntent().getIntExtra("source", -1);
        boolean success = false;
        switch (source) {
            case 0:
                initCallFromConfig();
                success = true;
                break;
            case 1:
                initCallFromIntent();
                success = (chatType == AVChatType.VIDEO.getValue()) ||
                        (chatType == AVChatType.AUDIO.getValue());
                break;
            default:
                break;
        }
        return success;
    }

    /**
     * The same flag drives registration and removal of both the incoming message observer and the
     * read receipt observer, and records the state for onDestroy.
     */
    private void observeMessages(boolean enable) {
        isMessageObserving = enable;
        // 注册消息接收监听
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, enable);
        // 注册已读回执监听
        service.observeMessageReceipt(receiptObserver, enable);
    }

    /**
     * Looks up the gift by the attachment's gift id in the local gift table; when no row matches,
     * a placeholder with a generic name and "*" as price is shown instead.
     */
    private void handleGiftMessage(IMMessage msg) {
        String userName = msg.getFromNick();
        CustomAttachment customAttachment = (CustomAttachment) msg.getAttachment();
        if (customAttachment != null) {
            GiftBeanDao giftBeanDao = DaoProvider.getGiftBeanDao(mRootView.getActivity());
            GiftBean giftBean = giftBeanDao.queryBuilder().where(GiftBeanDao.Properties.GiftId.like(customAttachment.getGiftId())).unique();
            if (giftBean == null) {
                giftBean = new GiftBean();
                giftBean.giftName = "礼物";
                giftBean.giftPrice = "*";
            }
            callController.showGift(giftBean, userName);
        }
    }

    /**
     * Receives every incoming message batch from the SDK, including messages from other
     * conversations.
     */
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // A null or empty batch, or one arriving before the session and list controller exist,
            // is dropped before anything touches the list controller.
            if (messages == null || messages.isEmpty() || messageHandler == null || sessionHelper == null) {
                return;
            }
            // The whole batch goes to the list controller before filtering; the filter below only
            // decides which messages are treated as gifts.
            messageHandler.addMessages(messages);
            List<IMMessage> incomings = new ArrayList<>(messages.size());
            for (IMMessage message : messages) {
                if (isCurrentSessionMessage(message)) {
                    // Defaults to "4", replaced by the push payload's MsgType when present,
                    // otherwise "2" for custom attachments; a text message without payload keeps
                    // "4".
                    String msgType = "4";
                    Map<String, Object> remoteMap = message.getPushPayload();
                    if (remoteMap != null && remoteMap.get("MsgType") != null) {
                        msgType = remoteMap.get("MsgType").toString();
                    } else if (message.getAttachment() instanceof CustomAttachment) {
                        msgType = "2";
                    }
                    // Any custom attachment from this session is treated as a gift, whatever
                    // msgType was derived above.
                    if (message.getAttachment() instanceof CustomAttachment) {
                        handleGiftMessage(message);
                    } else if ("7".equals(msgType)) {
                    }
                }
            }
            // The view is refreshed once per batch, not once per message.
            updateMessageView();
        }
    };

    /**
     * Requires sessionHelper to exist; matches the session type and id, and excludes audio, video
     * and call records even when they belong to this peer.
     */
    public boolean isCurrentSessionMessage(IMMessage message) {
        return message.getSessionType() == sessionHelper.sessionType && message.getSessionId() != null
                && message.getMsgType() != MsgTypeEnum.audio
                && message.getMsgType() != MsgTypeEnum.video
                && message.getMsgType() != MsgTypeEnum.avchat
                && message.getSessionId().equals(sessionHelper.sessionId);
    }

    /**
     * 消息接收观察者 - 已读回执监听
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            // 更新消息
            refreshMessages();
        }
    };

    /**
     * Sends read receipts through the list controller; does nothing before the session has been
     * created.
     */
    public void refreshMessages() {
        if (messageHandler != null) {
            messageHandler.sendReadReceipt();
        }
    }

    /**
     * Callers must ensure messageHandler exists; the message observer checks this before calling.
     */
    private void updateMessageView() {
        messageHandler.updateView();
    }

    // 被叫初始化
    private void initCallFromConfig() {
        // 音视频通话配置与参数选项
        callConfig = (AVChatData) mRootView.getIntent().getSerializableExtra("KEY_CALL_CONFIG");
        account = callConfig.getAccount();
        chatType = callConfig.getChatType().getValue();
    }

    // 主叫初始化
    private void initCallFromIntent() {
        // Each extra falls back to a default when absent: a null account, true for both flags, -1
        // for the type and a null token bean.
        Intent intent = mRootView.getIntent();
        account = intent.getStringExtra("KEY_ACCOUNT");
        isChangeVoice = intent.getBooleanExtra("key_is_change_voice", true);
        isCloseCamera = intent.getBooleanExtra("key_is_close_camera", true);
        chatType = intent.getIntExtra("KEY_CALL_TYPE", -1);
        tokenBean = (TokenBean) intent.getSerializableExtra("key_post_bean");
    }

    /**
     * Must run after initCallSource, since it relies on account, chatType, tokenBean and
     * callConfig. With a token bean the start price is deducted: a charge of "10" on a video call
     * with vedioStartPrice 2 becomes "8.0", because the double is turned into a string.
     */
    public void startCall(String chargeValue, int callType) {
        this.chargeAmount = chargeValue;

        // 扣除起步价
        if (tokenBean != null) {

            // Throws when a token bean exists but the charge is not a number.
            double fees = Double.parseDouble(chargeAmount);
            if (chatType == AVChatType.VIDEO.getValue()) {
                fees -= tokenBean.vedioStartPrice;
            } else {
                fees -= tokenBean.audioStartPrice;
            }

            this.chargeAmount = fees + "";
        }


        mRootView.prepareCallView();
        // True means this side answers the call; that picks the incoming branch below and changes
        // report and chat fields elsewhere.
        isInCalling = mRootView.getIntent().getBooleanExtra("KEY_IN_CALLING", false);
        callController = new AVChatCallController(mRootView.getActivity(), mRootView.getRootView(),
                this, isInCalling, isChangeVoice,
                isCloseCamera, tokenBean, this, callConfig, callType);
        // When the controller cannot initialize, the screen closes and no observers are
        // registered.
        if (!callController.initialize(this)) {
            if (mRootView != null) {
                mRootView.killMyself();
            }
            return;
        }
        // Registered only after the controller exists, because the ack, hang-up and control
        // observers dereference callController.
        observeCallEvents(true);
        // The answering side starts the incoming call and loads the consult data; the calling side
        // checks the network, dials, loads the home page and records a call letter.
        if (isInCalling) {
            startConsultCall();
            loadConsultBean();
        } else {
            onCallPrepare();
            checkNetworkAndStart();
            loadSpecHomePage();
            insertCallLetter();
        }
        callSoundPlayer = new CallSoundPlayer(mRootView.getActivity());
        callSoundPlayer.init(account);

        isCallConnected = false;
        // 初始化监听网易服务用户连接状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);

        // Created last, so message batches that arrive before this point are dropped by the
        // observer's null checks.
        initMessageSession();
    }

    /**
     * Caches the peer's home page so updateRelationType can patch and redisplay it; a failed
     * response leaves the cache null.
     */
    private void loadSpecHomePage() {
        mModel.fetchHomePage(account, TelnemexApp.customerId).compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<SpecHomePageBean>) o);
            }

            public void handleResponse(@NonNull BaseJson<SpecHomePageBean> baseJson) {
                if (baseJson.isSuccess()) {
                    specHomePageBean = baseJson.data;
                    callController.showSpecHomePage(baseJson.data);
                }
            }
        });
    }

    private void onCallPrepare() {
    }

    /**
     * **************************** ***************************
     */

    @Override
    public void recordCallEnd(long callId, int type, boolean analog) {
        int action;
        CallStatus.Canceled.getValue();
        switch (type) {
            case 5:
                action = 4;
                CallStatus.Rejected.getValue();
                break;
            case 6:
                CallStatus.Missed.getValue();
                action = 2;
                break;
            case 19:
                action = 3;
                CallStatus.Missed.getValue();
                break;
            case 20:
                CallStatus.Canceled.getValue();
                action = 1;
                break;
            default:
                action = 0;
                break;
        }
        if (!isInCalling) {
            this.callId = callController.getCallId();
        }
        if (mModel != null) {
            // Sends 1 for video or 2 for audio, 1 when calling or 2 when answering, the action,
            // the call id, the answering flag as 1 or 0, and analog as 1 or 0.
            mModel.submitBooking(TelnemexApp.customerId, account, chatType == AVChatType.VIDEO.getValue() ? 1 : 2,
                    !isInCalling ? 1 : 2, action, this.callId, isInCalling ? 1 : 0, !analog ? 0 : 1)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleResponse((BaseJson<Object>) o);
                        }

                        public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                            // Only failures are shown to the user; success needs no UI change.
                            if (!baseJson.isSuccess()) {
                                mRootView.showMessage(baseJson.message);
                            }
                        }
                    });
        }
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public void sendGift(GiftBean giftBean) {
        mModel.submitLetter(TelnemexApp.customerId, giftBean.giftName, giftBean.getId(),
                chatType == AVChatType.VIDEO.getValue() ? 2 : 3, account)
                .compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<Object>) o);
            }

            public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                if (baseJson.isSuccess()) {
                }
            }
        });
    }

    @Override
    public void updateRelationType(final int type, final int relation) {
        mModel.submitPayment(TelnemexApp.customerId, account, relation, type).compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<Object>) o);
            }

            public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                if (baseJson.isSuccess()) {
                    if (isInCalling) {
                        consultBean.relationType = relation;
                        callController.showConsult(consultBean);
                    } else {
                        specHomePageBean.relationType = relation;
                        callController.showSpecHomePage(specHomePageBean);
                    }
                }
            }
        });
    }

    @Override
    public void takeSnapshot() {
        if (!DateTextUtils.isBlank(account)) {
            AVChatManager.getInstance().takeSnapshot(account);
        }
    }

    /**
     * Blank content only shows a toast and leaves the dialog open; otherwise the dialog closes and
     * loading stays visible until the upload or the report request finishes.
     */
    private void submitReport(String content) {
        if (DateTextUtils.isBlank(content)) {
            mRootView.showToast("请输入举报内容");
        } else {
            reportDialog.dismiss();
            mRootView.showLoading();
            uploadReportImage(content);
        }
    }

    private void uploadReportImage(String content) {
        OssUploader uploader = new OssUploader(mRootView.getActivity());
        // The object name is the current time in milliseconds with the customer id appended, so
        // reports made in the same millisecond by the same user share a name.
        String name = System.currentTimeMillis() + TelnemexApp.customerId;
        uploader.uploadImage(snapshotUrl, name, 13,
                new UploadCallback<FeedsResourceBean>() {
                    @Override
                    public void onSuccess(FeedsResourceBean bean) {
                        sendReportRecord(bean.imageUrl, content);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        // Failure is posted through the app handler and checks mRootView, since
                        // the view may be gone by the time the upload fails.
                        AppUtils.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                    mRootView.showToast("举报失败");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Reports the uploaded image URL with the call id as a string; the server's message is shown
     * whether or not it succeeded, and the loading indicator is always hidden.
     */
    private void sendReportRecord(String picUrl, String content) {
        mModel.submitComment(TelnemexApp.customerId, account,
                content, "4", callId + "", "1", picUrl)
                .compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<Object>) o);
            }

            public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                mRootView.showToast(baseJson.message);
                mRootView.hideLoading();
                SystemUtils.hideSoftKeyboardIfVisible(mRootView.getActivity());
            }
        });
    }

    /**
     * Sent only by the calling side, labelled as a video or voice call; the response is ignored.
     */
    private void insertCallLetter() {
        mModel.insertLetter(TelnemexApp.customerId, account,
                chatType == AVChatType.VIDEO.getValue() ? "[视频通话]" : "[语音通话]", "0").compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<InsertLetterBean>) o);
            }

            public void handleResponse(@NonNull BaseJson<InsertLetterBean> baseJson) {
            }
        });
    }

    /**
     * Both branches build the same peer-to-peer session with the peer account; the list controller
     * depends on it, so the session must be created first.
     */
    private void initMessageSession() {
        if (isInCalling) {
            sessionHelper = new ChatSession(mRootView.getActivity(), account, SessionTypeEnum.P2P, this);
        } else {
            sessionHelper = new ChatSession(mRootView.getActivity(), account, SessionTypeEnum.P2P, this);
        }
        messageHandler = new MessageListController(sessionHelper, mRootView.getRootView(), sessionTitle, sessionSubtitle, mRootView.getActivity());
    }


    @Override
    public void startRecharge(int payType, String money, int tradeMoney) {
        this.chargeType = tradeMoney;
        initWxApi();
        //首先充值,生成订单,然后调用支付
        requestCashIn(payType, money);
    }

    /**
     * Creates a fresh WeChat API and request for each recharge; launchWxPay later replaces the API
     * with one keyed by the server's app id.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payRequest = new PayReq();
    }

    /**
     * Creates the recharge order with the loading transformer; on success the returned cash-in id,
     * as a string, becomes the order number for the chosen channel.
     */
    public void requestCashIn(final int payType, final String money) {
        mModel.requestCashIn(TelnemexApp.customerId, money, payType).
                compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson<CashInBean>) o);
                    }

                    public void handleResponse(@NonNull BaseJson<CashInBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            payByChannel(payType, baseJson.data.cashInId + "");
                        }
                    }
                });
    }

    /**
     * Only an exact match with PAY_TYPE_ALIPAY uses Alipay; failures show the server message, and
     * success closes the pay dialog right after the payment is launched.
     */
    private void payByChannel(int payType, String orderNum) {
        if (payType == PAY_TYPE_ALIPAY) {//alipay
            mModel.requestAliPay(orderNum)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<BaseJson<AliPayBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<AliPayBean> baseJson) {
                            handleResponse(baseJson);
                        }

                        private void handleResponse(@NonNull BaseJson<AliPayBean> baseJson) {
                            if (baseJson.isSuccess()) {
                                launchAliPay(baseJson.data.url);
                                callController.dismissPayDialog();
                            } else {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    });
        } else {
            requestWxPay(orderNum);
        }
    }

    /**
     * Checks whether WeChat is installed before looking at the response, so the pay dialog is
     * closed and the toast shown even when the order request failed.
     */
    public void requestWxPay(String orderNum) {
        mModel.requestWxPay(orderNum, "127.0.0.1")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<WxPayBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<WxPayBean> baseJson) {
                        handleResponse(baseJson);
                    }

                    private void handleResponse(@NonNull BaseJson<WxPayBean> baseJson) {
                        if (!wxApi.isWXAppInstalled()) {
                            mRootView.showToast(mRootView.getActivity().getString(R.string.toast_waz));
                        } else {
                            mRootView.showToast(mRootView.getActivity().getString(R.string.toast_qdwx));
                            callController.dismissPayDialog();
                            if (baseJson.isSuccess()) {
                                launchWxPay(baseJson.data);
                            }
                        }
                    }
                });
    }

    /**
     * Copies the server's signed fields into the request; the package value is the fixed string
     * the WeChat SDK expects for this request type.
     */
    private void launchWxPay(WxPayBean bean) {
        payRequest.appId = bean.appid;
        payRequest.partnerId = bean.partnerid;
        payRequest.prepayId = bean.prepayid;
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = bean.noncestr;
        payRequest.timeStamp = bean.timestamp;
        payRequest.sign = bean.sign;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), bean.appid);
        wxApi.registerApp(bean.appid);
        wxApi.sendReq(payRequest);
    }

    /**
     * Runs the Alipay task on a new thread because pay() blocks until the payment finishes; the
     * result is handled on that same thread.
     */
    private void launchAliPay(final String payUrl) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mRootView.getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payUrl, true);

                handleAliPayResult(result);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Any status other than "9000" or "8000" counts as a failure; "8000" only shows a toast and
     * reports neither success nor failure.
     */
    private void handleAliPayResult(String result) {
        PayResult aliPayResult = new PayResult(result);
        String resultStatus = aliPayResult.getResultStatus();
        AvLog.log("aliPayResult  :" + aliPayResult);
        // resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            onPayResult(true, PAY_TYPE_ALIPAY);
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                mRootView.showToast(mRootView.getActivity().getString(R.string.toast_zfb_qr));
            } else {
                onPayResult(false, PAY_TYPE_ALIPAY);
            }

        }
    }


    /**
     * Both outcomes post their UI work through the app handler, since Alipay results arrive on the
     * payment thread.
     */
    private void onPayResult(boolean success, int type) {
        if (!success) {//支付失败
            AppUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mRootView.showToast(mRootView.getActivity().getString(R.string.txt_pay_failed));
                }
            });
        } else {
            int cash = 0;
            if (type == PAY_TYPE_ALIPAY) {
                cash = this.amount;
            } else {
                cash = (int) (this.amount * 0.7);
            }
            AppUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mRootView.showToast(mRootView.getActivity().getString(R.string.toast_reg_sucess));
                    onChargeRecorded();
                }
            });
        }
    }

    /**
     * **************************** 发起、拨打电话 ***************************
     */

    // 被叫方开始通话
    private void startConsultCall() {
        if (callConfig != null) {
            callId = callConfig.getChatId();
        }
        callController.startIncomingCall();
    }

    // 检测网络是否可用
    private void checkNetworkAndStart() {
        if (!NetworkUtil.isNetAvailable(mRootView.getActivity())) {
            Toast.makeText(mRootView.getActivity(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            if (mRootView != null) {
                mRootView.killMyself();
            }
        } else {
            callController.startOutgoingCall(account, AVChatType.typeOfValue(chatType));
        }
    }

    /**
     * **************************** 通话状态监听 ***************************
     */

    private void observeCallEvents(boolean register) {
        isCallObserving = register;
        // 音视频模块状态及事件回调
        AVChatManager.getInstance().observeAVChatState(this, register);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(controlObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);

        // 本地电话状态监听
        PhoneCallStateObserver.getInstance().observeLocalPhone(localPhoneObserver, register);
        // A new hang-up listener is installed on every call, including when unregistering, so a
        // local phone hang-up still hangs up the channel after teardown.
        PhoneCallStateObserver.getInstance().setHangUpListener(new PhoneCallStateObserver.HangUpListener() {
            @Override
            public void onHangUp() {
                hangUpChannel(2, callId);
            }
        });
    }

    // 在线状态监听
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // Only the case where the SDK will not log in again ends the screen; other status
            // changes are ignored.
            if (code.wontAutoLogin()) { // 无法自动登录时结束页面
                AVChatSoundPlayer.getInstance().stop();
                mRootView.killMyself();
            }
        }
    };

    // 电话
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        // Logs the local phone state without acting on it; hang-ups come through the listener set
        // in observeCallEvents.
        @Override
        public void onEvent(Integer state) {
            LogUtils2.error("本地电话=====" + state);
        }
    };

    // 通话已在其他端被接听或拒绝
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        // Events for other chat ids are ignored. The client type picks a platform name for the
        // toast; unknown types show no toast, but the session still closes with -1.
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            if (callController.getAvChatData() == null || callController.getAvChatData().getChatId() != ackInfo.getChatId()) {
                return;
            }
            AVChatSoundPlayer.getInstance().stop();
            String client = null;
            switch (ackInfo.getClientType()) {
                case 1:
                    client = "Android";
                    break;
                case 2:
                    client = "iOS";
                    break;
                case 4:
                    client = "Windows";
                    break;
                case 16:
                    client = "Web";
                    break;
                case 64:
                    client = "Mac";
                    break;
                default:
                    break;
            }
            if (client != null) {
                String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                Toast.makeText(mRootView.getActivity(), "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
            }
            callController.closeSession(-1);
        }
    };
    // 对方挂断电话
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent info) {
            if (callController.getAvChatData() == null || callController.getAvChatData().getChatId() != info.getChatId()) {
                return;
            }
            AVChatSoundPlayer.getInstance().stop();
            callController.closeCall();
            callController.closeSession(2);
            if (callTimer != null) {
                callTimer.stop();
            }
            hangUpChannel(2, callId);
            stopRingtone();
            // The answering side plays the ringtone again when the peer hangs up before the call
            // connected.
            if (isInCalling && !isCallConnected) {
                startRingtone();
            }
            if (mRootView != null) {
                mRootView.killMyself();
            }
        }
    };

    // 通话控制信息通知
    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            handleControlEvent(netCallControlNotification);
        }
    };
    // 对方接听语音/视频通话
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        // Ignores acks for other calls. Busy is recorded as type 6 and plays the busy tone; reject
        // is recorded as type 5 and also closes the call; agree only marks the controller as
        // accepted.
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            if (callController.getAvChatData() == null || callController.getAvChatData().getChatId() != ackInfo.getChatId()) {
                return;
            }
            AVChatSoundPlayer.getInstance().stop();
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                // 对方正在通话中
                recordCallEnd(callController.getAvChatData().getChatId(), 6, false);
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerType.PEER_BUSY);
                callController.closeSession(6);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                // 对方拒绝接听
                recordCallEnd(callController.getAvChatData().getChatId(), 5, false);
                callController.closeCall();
                callController.closeSession(5);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // Both the atomic flag and the plain field are set, since the controller may read
                // either one.
                callController.callAccepted.set(true);
                callController.isAccepted = true;
            }
        }
    };

    private void stopRingtone() {
        if (callSoundPlayer != null) {
            callSoundPlayer.setRingEnabled(false);
        }
    }

    /**
     * Video preview and video are always stopped, and RTC always disabled; the hang-up request is
     * sent only for types 2, 19 and 20, and its callbacks only log.
     */
    private void hangUpChannel(int type, long callId) {
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        if (type == 2 || type == 19 || type == 20) {
            AVChatManager.getInstance().hangUp2(callId, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    AvLog.log("hangup onSuccess->");

                }

                @Override
                public void onFailed(int i) {
                    AvLog.log("hangup onFailed->" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    AvLog.log("hangup onException->" + throwable);
                }
            });
        }
        AVChatManager.getInstance().disableRtc();
    }

    private void startRingtone() {
        if (callSoundPlayer != null) {
            callSoundPlayer.startRing(true);
        }
    }

    /**
     * Control events for any chat other than the current one return early. Parameters are created
     * only for the current chat and applied after the switch, even when the command changed
     * nothing. Command 103 is a heartbeat that refreshes lastHeartbeatTime and restarts the timer.
     */
    private void handleControlEvent(AVChatControlEvent netCallControlNotification) {
        LogUtils2.error("AVChatPresenterhandleCallControl==" + netCallControlNotification.getControlCommand());
        AVChatParameters parameters = null;
        if (AVChatManager.getInstance().getCurrentChatId() == netCallControlNotification.getChatId()) {
            parameters = new AVChatParameters();
        } else {
            return;
        }

        switch (netCallControlNotification.getControlCommand()) {
            case 3:
                callController.onPeerVideoOff();
                break;
            case 4:
                callController.onPeerVideoOn();
                break;
            case 7:
                //对方切换至语音
                callController.switchState(AVChatState.AUDIO);
                Toast.makeText(mRootView.getActivity(), R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
                break;
            case 100:
                parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 1);
                break;
            case 102:
                parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 0);
                break;
            case 103:
                lastHeartbeatTime = System.currentTimeMillis();
                AvLog.log("心跳包=====收到");
                startHeartbeat();
                break;
            default:
                break;
        }
        if (AVChatManager.getInstance() != null) {
            AVChatManager.getInstance().setParameters(parameters);
        }
    }

    /**
     * Static, so it is shared by every presenter instance; CallTimer compares its simulated clock
     * against it.
     */
    private static long lastHeartbeatTime;

    /**
     * Restarts the timer from the current time on each heartbeat, so the 20 second window always
     * counts from the last heartbeat.
     */
    private void startHeartbeat() {
        if (callTimer == null) {
            callTimer = new CallTimer();
        } else {
            callTimer.stop();
        }
        callTimer.start(System.currentTimeMillis());
    }

    /**
     * Applies the stored trade amount to the balance shown by the controller.
     */
    public void onChargeRecorded() {
        //修改UI显示
        callController.updateBalance(chargeType);
    }

    /**
     * Stops the heartbeat, marks the call state 22, and opens the call over page with an error
     * record. The answering side is the payer's counterpart: when answering, the peer pays and
     * this user gains; when calling, the roles swap.
     */
    public void openCallOverPage() {
        if (callTimer != null) {
            callTimer.stop();
        }
        callController.updateCallState(22);
        AVChatErrorBean errorBean = new AVChatErrorBean();
        errorBean.callId = callId;
        errorBean.customerId = TelnemexApp.customerId;
        if (isInCalling) {
            errorBean.payCustomerId = account;
            errorBean.gainCustomerId = TelnemexApp.customerId;
        } else {
            errorBean.gainCustomerId = account;
            errorBean.payCustomerId = TelnemexApp.customerId;
        }
        //视频方式
        if (chatType == AVChatType.VIDEO.getValue()) {
            errorBean.tradeType = 2;
        } else {
            errorBean.tradeType = 1;
        }
        errorBean.serveSecondN = callController.getCallSeconds();
        //通话方式
        int payType = chatType == AVChatType.VIDEO.getValue() ? 2 : 1;
        // Subtracts the elapsed call seconds in milliseconds from now; 90 seconds gives the
        // current time minus 90000.
        long duration = System.currentTimeMillis() - callController.getCallSeconds() * 1000;
        AVChatOverActivity.startWithError(mRootView.getActivity(), errorBean, payType, duration, !isInCalling ? 0 : 1);
    }

    /**
     * *********************************** SDK回调  ********************************
     */

    // 通话建立完成
    @Override
    public void onCallEstablished() {
        AvLog.log(AvLog.logModule + "onCallEstablished------");
        initAudioProcessor();
        StatusBarUtils2.getStatusBarMode(mRootView.getActivity());
        StatusBarUtils2.setStatusBarColor(mRootView.getActivity(), AppUtils.getResources().getColor(R.color.theme_black));
        if (chatType == AVChatType.AUDIO.getValue()) {
            callController.switchState(AVChatState.AUDIO);
        } else {
            callController.initVideoViews();
            callController.switchState(AVChatState.VIDEO);
        }
        // 通话已接通
        isCallConnected = true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {

        audioProcessor.processFrame(frame);
        return false;
    }

    private void initAudioProcessor() {
        // Raises pitch by 7 semitones and leaves tempo unchanged, on the shared native SoundTouch
        // instance.
        audioProcessor = new PitchShifter();
        NativeSoundTouch.getSoundTouch().setPitchSemiTones(7.0F);
        NativeSoundTouch.getSoundTouch().setTempoChange(0.0F);
    }

    @Override
    public void uiExit(int exitCode, boolean bActive, long callId) {
        this.callId = callId;
        if (callTimer != null) {
            callTimer.stop();
        }
        AvLog.log(AvLog.logModule + "uiExit------exitCode-------" + exitCode);
        try {

            if (exitCode == 2 && bActive) {
                AvLog.log("通话正常结束");
                callController.onCallEnd(callId);
            }
            if (exitCode == 19 && !isInCalling) {

            }
            if (mRootView != null) {
                mRootView.killMyself();
            }
        } catch (Exception e) {
            if (mRootView != null) {
                mRootView.killMyself();
            }
        }
    }

    @Override
    public void onJoinedChannel(int i, String s, String s1, int i1) {
        AvLog.log(AvLog.logModule + "onJoinedChannel------s-------" + s);
    }

    @Override
    public void onUserJoined(String s) {
        StatusBarUtils2.getStatusBarMode(mRootView.getActivity());
        StatusBarUtils2.setStatusBarColor(mRootView.getActivity(),
                AppUtils.getResources().getColor(R.color.theme_black));
        AvLog.log(AvLog.logModule + "onUserJoined------account-------" + s);
        callController.onPeerJoined(s);
        callController.applyMode(callController.getCurrentMode());
        reportUserJoin();
        if (!isInCalling) {
            callController.showCharge(chargeAmount);
        }

    }

    private void reportUserJoin() {
        // Sends the cancel order request with the customer id when the peer joins; the response is
        // ignored.
        mModel.cancelOrder(TelnemexApp.customerId).compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<Object>) o);
            }

            public void handleResponse(@NonNull BaseJson<Object> baseJson) {

            }
        });
    }

    /**
     * Caches the consult data for updateRelationType and shows it; a failed response leaves the
     * cache null.
     */
    private void loadConsultBean() {
        mModel.fetchConsult(account, TelnemexApp.customerId).compose(RxTransformers.ioToMain()).subscribeWith(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<ConsultBean>) o);
            }

            public void handleResponse(@NonNull BaseJson<ConsultBean> baseJson) {
                if (baseJson.isSuccess()) {
                    consultBean = baseJson.data;
                    callController.showConsult(baseJson.data);
                }
            }
        });
    }

    @Override
    public void onUserLeave(String s, int i) {
        AvLog.log(AvLog.logModule + "onUserLeave------account-------" + s);
        callController.updateCallState(2);
        callController.closeSession(2);
    }

    @Override
    public void onLeaveChannel() {
        AvLog.log(AvLog.logModule + "onLeaveChannel------");
    }

    @Override
    public void onProtocolIncompatible(int i) {
        AvLog.log(AvLog.logModule + "onProtocolIncompatible------");
    }

    @Override
    public void onDisconnectServer() {
        AvLog.log(AvLog.logModule + "onDisconnectServer------");
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {
        AvLog.log(AvLog.logModule + "onNetworkQuality------avChatNetworkStats-------" + avChatNetworkStats.videoLostRate);
    }

    @Override
    public void onDeviceEvent(int i, String s) {
        AvLog.log(AvLog.logModule + "onDeviceEvent------s-------" + s);
    }

    @Override
    public void onConnectionTypeChanged(int i) {
        AvLog.log(AvLog.logModule + "onConnectionTypeChanged------i-------" + i);
    }

    @Override
    public void onFirstVideoFrameAvailable(String s) {
        AvLog.log(AvLog.logModule + "onFirstVideoFrameAvailable------s-------" + s);
    }

    @Override
    public void onFirstVideoFrameRendered(String s) {
        AvLog.log(AvLog.logModule + "onFirstVideoFrameRendered------s-------" + s);
    }

    @Override
    public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {
        AvLog.log(AvLog.logModule + "onVideoFrameResolutionChanged------s-------" + s);
    }

    @Override
    public void onVideoFpsReported(String s, int i) {
        AvLog.log(AvLog.logModule + "onVideoFpsReported------s-------" + s);
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        //视频回调
        LogUtils2.error("AVChatPresenteronVideoFrameFilter===");
        return true;
    }

    @Override
    public void onAudioDeviceChanged(int i) {
        AvLog.log(AvLog.logModule + "onAudioDeviceChanged------i-------" + i);

    }

    @Override
    public void onAudioRecordingCompletion(String s) {

    }

    @Override
    public void onAVRecordingCompletion(String s, String s1) {

    }

    @Override
    public void onLowStorageSpaceWarning(long l) {
        AvLog.log(AvLog.logModule + "onLowStorageSpaceWarning------l-------" + l);
    }

    @Override
    public void onAudioMixingEvent(int i) {
        AvLog.log(AvLog.logModule + "onAudioMixingEvent------i-------" + i);
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> map, int i) {

        AvLog.log(AvLog.logModule + "onReportSpeaker------i-------" + i);
    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {
        AvLog.log(AvLog.logModule + "onReportSpeaker------avChatSessionStats-------" + avChatSessionStats);

    }

    @Override
    public void onLiveEvent(int i) {
        AvLog.log(AvLog.logModule + "onLiveEvent------i-------" + i);
    }

    @Override
    public void onTakeSnapshotResult(String s, boolean snapResult, String path) {
        snapshotUrl = path;

        reportDialog = new AVChatReportDialog(mRootView.getActivity(), 30, snapshotUrl);
        reportDialog.setReportListener(new AVChatReportDialog.OnReportSubmitListener() {
            @Override
            public void onReportSubmit(String content) {
                submitReport(content);
            }
        });
        reportDialog.show();
    }

    /**
     * **************************** Activity生命周期管理 ***************************
     */

    public void onStartCall() {
    }

    /**
     * Turns the ring back on only while the screen is not paused.
     */
    public void resumeRingtone() {
        if (callSoundPlayer != null && !isPaused) {
            callSoundPlayer.setRingEnabled(true);
        }
    }

    /**
     * Stops the ring, resumes the video once when flagged, and marks the peer's peer-to-peer
     * conversation as open; both branches set the same account.
     */
    public void onResumeChat() {
        stopRingtone();
        if (needResumeChat) {
            callController.resumeVideo();
            needResumeChat = false;
        }
        if (isInCalling) {
            NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        }
    }

    /**
     * Empty text is rejected with a toast; the view is notified only when the session's sender
     * accepts the message.
     */
    public void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            AppUtils.showToast(AppUtils.getString(R.string.txt_no_send_empty_msg));
            return;
        }
        IMMessage textMsg = buildTextMessage(content);
        if (sessionHelper.messageSender.sendMessage(textMsg)) {
            mRootView.onMessageSent();
        }
    }

    /**
     * Builds a text message that does not count toward unread totals. The same map goes into the
     * remote extension and the push payload: for example, a video call from the calling side gets
     * isFrom "2" and specFlag "0", while the answering side with a specialist page sends the
     * specialist name with the user's photo.
     */
    protected IMMessage buildTextMessage(String content) {
        IMMessage message = MessageBuilder.createTextMessage(sessionHelper.sessionId, sessionHelper.sessionType, content);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("customerId", TelnemexApp.customerId);
        map.put("isPay", "0");
        if (chatType == AVChatType.VIDEO.getValue()) {
            map.put("isFrom", "2" + "");
        } else {
            map.put("isFrom", "1" + "");
        }
        if (isInCalling) {
            map.put("specFlag", "1");
        } else {
            map.put("specFlag", "0");
        }
        if (TelnemexApp.userBean != null) {
            if (isInCalling && TelnemexApp.specHomePage != null) {
                map.put("name", TelnemexApp.specHomePage.customerspecialist.speName);
                map.put("photo", TelnemexApp.userBean.photo);
            } else {
                map.put("name", TelnemexApp.userBean.nickName);
                map.put("photo", TelnemexApp.userBean.photo);
            }
        }
        message.setRemoteExtension(map);
        message.setPushPayload(map);
        return message;
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        if (!canSendMessage(msg)) {
            return false;
        }

        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        messageHandler.addMessage(msg);
        return true;
    }

    /**
     * Hook that subclasses can override to block a send; here every message passes.
     */
    protected boolean canSendMessage(IMMessage message) {
        return true;
    }

}
