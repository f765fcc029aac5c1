/*
 * Runs a one-to-one chat screen on top of the NIM messaging SDK. openSession registers SDK
 * observers and builds a ChatAdapter over the shared `messages` list. It also restores the draft
 * and asks the server for chat state, relation and the peer's profile. Every send goes through
 * requestSendCheck: the server returns encrypted wallet and relation data, and handleSendCheck
 * decrypts and checks it. It then opens the call price dialog, reports a low balance, or builds,
 * sends and records an IM message. Incoming messages, status changes, progress and revokes all
 * update the same list, matched by UUID. MessageHistoryLoader pages history into that list,
 * filtered by the `specFlag` role marker. onDestroy unregisters everything.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.DesUtils;
import cn.telnemex.telnemex.common.utils.ToastHelper;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.common.utils.im.attachment.GiftAttachment;
import cn.telnemex.telnemex.common.utils.im.attachment.SnapAttachment;
import cn.telnemex.telnemex.common.widget.dialog.AVChatPrivacyDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.greendao.gen.IMBeanDao;
import cn.telnemex.telnemex.mvp.contract.ChatContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.model.bean.WallctAndRel;
import cn.telnemex.telnemex.mvp.model.bean.WalletBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.bean.db.IMBean;
import cn.telnemex.telnemex.mvp.ui.activity.WatchSnapChatPictureActivity;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.AVChatActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatView;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.UserInfoObservableHolder;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.GiftItem;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.MessageItem;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.MessageItemFactory;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.TextChatItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.netease.nim.uikit.common.ui.listview.ListViewUtil;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Scoped to one activity; implements ChatView.AudioSendListener so a finished recording comes back
 * through onAudioSend.
 */
@ActivityScope
public class ConversationPresenter extends BasePresenter<ChatContract.ChatModel, ChatContract.ChatView2> implements ChatView.AudioSendListener {
    /**
     * Handed to ChatView and to every ErrorHandleSubscriber below, so network errors from all
     * requests go through this one handler; it is set to null in onDestroy.
     */
    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created in openSession and again on demand in loadHistory; its constructor issues a query at
     * once.
     */
    protected MessageHistoryLoader historyLoader;
    /**
     * Built once on first registration and reused, so the unregister call removes the same
     * instance that was registered.
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver;
    /**
     * The one message list for the screen: the ChatAdapter gets this same object, the history
     * loader inserts at the head or the tail, and every UUID lookup (indexOfUuid, updateMessage,
     * resendMessage) searches it.
     */
    private List<IMMessage> messages = new ArrayList<>();
    //对话的sessionId
    private String sessionId;
    //是否是专家
    private boolean isExpert;
    /**
     * Set in openSession; any method that touches it expects openSession to have run first.
     */
    private ChatView chatView;
    private ChatAdapter messageAdapter;
    /**
     * popupView and popupWindow are built on the first long press and reused; their click
     * listeners are replaced on each press so they act on the message that was pressed.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Holds the list size that resolveAnchor records before a query is issued, so historyCallback
     * can tell how many rows a page added.
     */
    private int lastMessageCount;
    //文字
    private String text;
    //文字图片文件
    private File imageFile;
    //等待发送的消息
    private IMMessage pendingMessage;
    //发送时间
    private long requestTime;
    //音频文件
    private File audioFile;
    //音频时长
    private long audioDuration;
    //标题
    private String chatTitle;
    /**
     * Send kind, per the literals used here: 1 text, 2 image, 3 burn-after-reading image, 4 audio,
     * 5 gift, 6 video call, 7 voice call. It is stored because the decision happens later, in an
     * async callback.
     */
    private int chatType;
    //礼物
    private GiftBean gift;
    //钱包余额
    private float balance;
    //扩展字段
    private String sessionExtra;
    //0--收藏 1--未收藏  2--设为免费咨询 3--黑名单 4--非好友 5--不是黑名单
    private int relationType;
    //0-不收费 1-收费（专家给用户和用户给专家都收费）
    private String payFlag = "1";

    /**
     * The `tCF` value from the decrypted check; together with relationType 2 it makes the next
     * message free.
     */
    private String chargeFlag;
    /**
     * Built by handleSendCheck; sendAndAppend reads its txtPrice, so a message can only be sent
     * after a check has succeeded.
     */
    private WalletBean wallet;
    /**
     * consultBean is filled on the expert side and specHomePage on the user side, or by
     * requestSendCheckWithSpec; showPrivacyDialog looks at specHomePage first.
     */
    private ConsultBean consultBean;
    private SpecHomePageBean specHomePage;
    /**
     * A new dialog is made for each call request; the token callback and checkPriceAndStartCall
     * act on whichever instance is current.
     */
    private AVChatPrivacyDialog privacyDialog;
    /**
     * Reset and filled in showPrivacyDialog, then passed on to AVChatActivity.
     */
    private int serveSeconds;

    /**
     * Built by injection; it only stores the collaborators, and no request runs until openSession.
     */
    @Inject
    public ConversationPresenter(ChatContract.ChatModel model, ChatContract.ChatView2 rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the SDK's chatting account and unregisters every observer before the base teardown,
     * so no SDK callback arrives after the collaborators below are set to null.
     */
    @Override
    public void onDestroy() {
        //解注册消息
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        observeMessages(false);

        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }

    /**
     * 打开会话：注册消息监听并加载会话数据
     */
    public void openSession(String sessionId, boolean isExpert, String chatTitle, String sessionExtra) {
        // The role is also copied to the global TelnemexApp.hasExtraFlag, so other screens can
        // read it.
        this.isExpert = isExpert;
        TelnemexApp.hasExtraFlag = isExpert;
        this.chatTitle = chatTitle;
        this.sessionId = sessionId;
        this.sessionExtra = sessionExtra;
        //监听消息的产生
        observeMessages(true);

        chatView = mRootView.getChatView();
        chatView.setRxErrorHandler(errorHandler);
        chatView.init();
        //语音录制监听
        chatView.setOnAudioSend(this);
        chatView.setChatTitle(chatTitle);
        // The adapter wraps the `messages` field itself; later changes to the list show up after
        // notifyDataSetChanged.
        messageAdapter = new ChatAdapter(mRootView.getActivity(), messages);
        chatView.setAdapter(messageAdapter, 1);
        //设置下拉刷新监听
        chatView.getListView().setOnDropDownListener(() -> loadOlderMessages());
        //滚动listview到最底部
        chatView.scrollToBottom();

        messageAdapter.setListener(new ChatItemListener());

        //草稿数据
        IMBeanDao imBeanDao = DaoProvider.getImBeanDao(mRootView.getActivity());
        if (this.sessionId != null) {
            //查找本地记录
            IMBean imBean = imBeanDao.queryBuilder().where(IMBeanDao.Properties.SessionId.like(this.sessionId)).build().unique();
            chatView.setDraft(imBean == null ? "" : imBean.draft);
        }

        // A null anchor with no reverse order makes the loader query local history older than an
        // empty anchor right away.
        historyLoader = new MessageHistoryLoader(null, false);

        // Two server requests report the session as opened, then the peer's profile is loaded and
        // the caller's own avatar is set globally.
        fetchConsultInfo();
        fetchRelationInfo();
        //加载对方信息
        loadChatInfo(this.isExpert);
        //刷新我的头像
        updateAvatar(isExpert);
    }

    /**
     * Target of the pull-down listener; it loads one older page.
     */
    final void loadOlderMessages() {
        loadHistoryAndScroll();
    }

    /**
     * Makes sure a loader exists and then runs the two-step latest query. A loader created here
     * has already run its own constructor query.
     */
    public void loadHistory() {
        if (historyLoader == null) {
            historyLoader = new MessageHistoryLoader(null, false);
        }
        historyLoader.loadLatestMessages();
    }

    /**
     * The same observer fields are passed both to register and to unregister. They must stay the
     * same instances for the SDK to find them when removing.
     */
    private void observeMessages(boolean register) {
        if (register) {//注册
            registerUserInfo();
        } else {//解注册
            unregisterUserInfo();
        }
        //对所有消息监听
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        //收到消息，包括漫游消息，离线消息(可以收到发来的消息)
        service.observeReceiveMessage(incomingMessageObserver, register);
        //收到消息回执(对方收到消息)
        service.observeMessageReceipt(receiptObserver, register);
        //单个消息的状态变化（发送失败的消息-->sending   fail ---> sending）
        service.observeMsgStatus(messageStatusObserver, register);
        //消息附件上传／下载进度变化通知
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        //消息撤回通知
        service.observeRevokeMessage(revokeObserver, register);
        //收到自定义系统通知
        service.observeCustomNotification(customNotificationObserver, register);
    }

    /**
     * A status change is routed to onMessageReceived, which only updates a row that is already in
     * the list.
     */
    Observer<IMMessage> messageStatusObserver = message -> onMessageReceived(message);

    /**
     * 接收回执消息
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
        }
    };

    /**
     * Updates the row only for the open session. While a call is active and the chat screen is
     * not, status changes are dropped.
     */
    final void onMessageReceived(IMMessage message) {
        // 消息状态变化
        if (isCurrentSession(message)) {
            if (TelnemexApp.callActive && mRootView != null && !mRootView.isChatActive()) {

            } else {
                updateMessage(message);
            }

        }
    }

    private void unregisterUserInfo() {
        if (userInfoObserver != null) {
            UserInfoObservableHolder.unregister(userInfoObserver);
        }
    }

    /**
     * Registers through UserInfoObservableHolder; the title callback receives the list of changed
     * accounts.
     */
    private void registerUserInfo() {
        if (userInfoObserver == null) {
            userInfoObserver = accounts -> updateChatTitle(accounts);
        }
        UserInfoObservableHolder.register(userInfoObserver);
    }

    /**
     * Both branches set the stored chatTitle, so the account list does not change the result.
     */
    void updateChatTitle(List accounts) {
        if (accounts.contains(sessionId)) {
            chatView.setChatTitle(chatTitle);
        } else {
            chatView.setChatTitle(chatTitle);
        }
    }

    /**
     * New messages, including roaming and offline ones, go through handleMessages into
     * addMessages.
     */
    Observer<List<IMMessage>> incomingMessageObserver = list -> handleMessages(list);

    /**
     * 自定义系统通知
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            if (sessionId.equals(notification.getSessionId()) && notification.getSessionType() != SessionTypeEnum.P2P) {

            }
        }
    };

    /**
     * 消息撤回通知
     */
    Observer<IMMessage> revokeObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (message != null && sessionId.equals(message.getSessionId())) {
                removeMessage(message, false);
            }
        }
    };

    /**
     * 附件传输进度
     */
    Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            onAttachmentProgress(progress);
        }
    };

    /**
     * A null or empty batch is ignored; anything else goes to addMessages.
     */
    void handleMessages(List messages) {
        if (messages != null && !messages.isEmpty()) {
            addMessages(messages);
        }
    }

    /**
     * 进入会话时更新会话状态
     */
    private void fetchConsultInfo() {
        ((ChatContract.ChatModel) mModel).updateChatState(TelnemexApp.customerId, sessionId, isExpert ? 1 : 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> response) {
                    }
                });

    }

    /**
     * 进入会话时请求关系信息
     */
    @SuppressLint("CheckResult")
    private void fetchRelationInfo() {
        if (mModel == null) {
            return;
        }
        ((ChatContract.ChatModel) mModel).sendChatOperation(TelnemexApp.customerId, sessionId, isExpert ? 1 : 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> response) {
                    }
                });

    }

    /**
     * 加载用户和对方信息
     */
    @SuppressLint("CheckResult")
    public void loadChatInfo(boolean isExpert) {
        if (isExpert) {
            ((ChatContract.ChatModel) mModel).fetchChatConsult(sessionId, TelnemexApp.customerId)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<BaseJson<ConsultBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<ConsultBean> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(@NonNull BaseJson<ConsultBean> response) {
                            if (response.isSuccess()) {
                                // The title prefers a non-blank remark name; otherwise it uses the
                                // nickname passed through DateTextUtils.maskName.
                                if (!DateTextUtils.isBlank(response.data.remarkName)) {
                                    chatView.setChatTitle(response.data.remarkName);
                                } else {
                                    chatView.setChatTitle(DateTextUtils.maskName(response.data.nickName));
                                }
                                relationType = response.data.relationType;
                                // The peer photo is stored in a global and the adapter is
                                // refreshed so visible rows redraw with it.
                                TelnemexApp.extraText = response.data.photo;
                                messageAdapter.notifyDataSetChanged();

                                consultBean = response.data;

                                if (consultBean != null && mRootView != null) {
                                    // Audio time is checked first: audio 30 and video 60 gives
                                    // setButtonsEnabled(true, false). Audio 0 and video 60 gives
                                    // (true, true). Both 0 ends the chat and resets the list
                                    // margin.
                                    if (consultBean.audioServeSecond > 0) {
                                        mRootView.setButtonsEnabled(true, false);
                                        chatView.setListTopMargin();
                                    } else if (consultBean.vedioServeSecond > 0) {
                                        mRootView.setButtonsEnabled(true, true);
                                        chatView.setListTopMargin();
                                    } else {
                                        mRootView.onChatEnd();
                                        chatView.resetListTopMargin();
                                    }
                                }
                            }
                        }
                    });
        } else {
            ((ChatContract.ChatModel) mModel).fetchSpecHome(sessionId, TelnemexApp.customerId)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<BaseJson<SpecHomePageBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<SpecHomePageBean> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(@NonNull BaseJson<SpecHomePageBean> response) {
                            if (response.isSuccess()) {
                                // The user side reads the photo from customerspecialist, so that
                                // nested object must be present in a successful response.
                                TelnemexApp.extraText = response.data.customerspecialist.spePhoto;
                                messageAdapter.notifyDataSetChanged();
                                relationType = response.data.relationType;
                                mRootView.showSpecHomePage(response.data);
                                specHomePage = response.data;

                                if (specHomePage != null) {
                                    // Same order as the expert branch, with the first argument
                                    // false: audio time wins over video time, and neither leads to
                                    // onChatEnd.
                                    if (specHomePage.audioAbnormityTime > 0) {
                                        mRootView.setButtonsEnabled(false, false);
                                        chatView.setListTopMargin();
                                    } else if (specHomePage.videoAbnormityTime > 0) {
                                        chatView.setListTopMargin();
                                        mRootView.setButtonsEnabled(false, true);
                                    } else {
                                        mRootView.onChatEnd();
                                        chatView.resetListTopMargin();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sets the global label for the caller. An expert uses the specialist photo only if
     * TelnemexApp.specHomePage is loaded, and a user uses userBean.photo.
     */
    private void updateAvatar(boolean isExpert) {
        if (isExpert) {
            if (TelnemexApp.specHomePage != null) {
                TelnemexApp.userLabel = TelnemexApp.specHomePage.customerspecialist.spePhoto;
            }
        } else {
            TelnemexApp.userLabel = TelnemexApp.userBean.photo;
        }
    }

    /**
     * Marks the refresh as complete as soon as the query is issued; the rows arrive later through
     * historyCallback.
     */
    private void loadHistoryAndScroll() {
        historyLoader.queryMessages(QueryDirectionEnum.QUERY_OLD);
        //刷新完成
        chatView.getListView().onRefreshComplete();
    }

    /**
     * 语音发送
     */
    @Override
    public void onAudioSend(File file, long audioDuration, RecordType type) {
        audioFile = file;
        this.audioDuration = audioDuration;
        // 4-录音
        requestSendCheck(4, sessionId);
    }

    /**
     * Shows loading only for image kinds 2 and 3. It is hidden on a failed check or once the
     * message has been sent.
     */
    public void sendMessageOfType(int chatType, String text, File imageFile) {
        //图片或图片阅后即焚
        if (chatType == 2 || chatType == 3) {
            mRootView.showLoading();
        }

        this.text = text;
        this.imageFile = imageFile;
        requestSendCheck(chatType, sessionId);
    }

    /**
     * The gift is kept until handleSendCheck builds its attachment.
     */
    public void sendGift(GiftBean gift) {
        this.gift = gift;
        // 5-礼物
        requestSendCheck(5, sessionId);
    }

    /**
     * 发送信息之前的检测
     *
     * @param sessionId
     */
    public void requestSendCheck(int chatType, String sessionId) {
        this.chatType = chatType;
        this.sessionId = sessionId;

        requestTime = new Date().getTime();
        ((ChatContract.ChatModel) mModel).fetchEncrypt(TelnemexApp.customerId, requestTime, sessionId, isExpert ? 1 : 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<EncriptBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<EncriptBean> encriptJson) {
                        handleResponse(encriptJson);
                    }

                    public void handleResponse(@NonNull BaseJson<EncriptBean> encriptJson) {
                        if (encriptJson.isSuccess()) {
                            handleSendCheck(encriptJson);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showToast(encriptJson.message);
                        }
                    }

                });
    }

    /**
     * 专家资料界面发送消息
     */
    public void requestSendCheckWithSpec(int chatType, String accId, SpecHomePageBean specHomePageBean) {
        this.specHomePage = specHomePageBean;

        this.chatType = chatType;
        sessionId = accId;

        requestTime = new Date().getTime();
        ((ChatContract.ChatModel) mModel).fetchEncrypt(TelnemexApp.customerId, requestTime, sessionId, isExpert ? 1 : 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<EncriptBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<EncriptBean> encriptJson) {
                        handleResponse(encriptJson);
                    }

                    public void handleResponse(@NonNull BaseJson<EncriptBean> encriptJson) {
                        if (encriptJson.isSuccess()) {
                            handleSendCheck(encriptJson);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showToast(encriptJson.message);
                        }
                    }

                });
    }

    /**
     * 核对通过后并发送
     */
    @SuppressWarnings("unchecked")
    private void handleSendCheck(@NonNull BaseJson<EncriptBean> encriptJson) {
        WallctAndRel data;
        try {
            String json = DesUtils.decrypt(encriptJson.data.encript);
            Type type = new TypeToken<WallctAndRel>() {
            }.getType();
            data = new Gson().fromJson(json, type);
        } catch (Exception e) {
            mRootView.hideLoading();
            mRootView.showToast("获取收费信息失败");
            e.printStackTrace();
            return;
        }

        // The returned time must be the request time plus 7. For example, requestTime 1000 needs
        // data.time 1007, and any other value shows "send failed". An earlier response also fails
        // once a newer request has replaced requestTime.
        if (data.time - 7 != requestTime) {
            mRootView.hideLoading();
            mRootView.showMessage("发送失败");
            return;
        }

        // The two blocked relation codes, 3 and 5, stop every kind except gifts (5), calls
        // included, each with its own toast.
        if ("3".equals(data.rel) && chatType != 5) {
            mRootView.hideLoading();
            mRootView.showToast(AppUtils.getString(R.string.txt_you_add_black));
            return;
        } else if ("5".equals(data.rel) && chatType != 5) {
            mRootView.hideLoading();
            mRootView.showToast(AppUtils.getString(R.string.txt_you_his_black));
            return;
        }

        // Balance is the sum of the two balance strings, for example "12.5" and "3" give 15.5.
        balance = Float.parseFloat(data.rBal) + Float.parseFloat(data.gBal);
        chargeFlag = data.tCF;

        wallet = new WalletBean(data.rBal, data.gBal, data.tSex, data.rel, data.tCF, data.pId, data.Price, data.voicePrice, data.txtPrice);

        String iconPath = "";


        // 7-语音通话 6-视频通话
        if (chatType == 7 || chatType == 6) {
            requestOrderSet();

        } else if ("1".equals(wallet.targetIsCharge) && balance < Float.parseFloat(wallet.txtPrice)) {
            mRootView.hideLoading();
            mRootView.onChatStart();
        } else {
            // Each kind sets iconPath, the label that sendTextMessage checks and records on the
            // server. Text uses the typed text, so empty text is rejected there. An unknown kind
            // leaves iconPath empty, so nothing is sent.
            switch (chatType) {
                case 1:// 文字
                    iconPath = text;
                    // The input box is cleared before the message is sent.
                    chatView.clearInput(true);
                    pendingMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
                    break;
                case 4:// 录音
                    //录音时长是audioDuration
                    iconPath = "[录音]";
                    pendingMessage = MessageBuilder.createAudioMessage(sessionId, SessionTypeEnum.P2P, audioFile, audioDuration);
                    break;
                case 2:// 图片
                    iconPath = "[图片]";
                    pendingMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, imageFile, null);
                    break;
                case 3:// 阅后即焚
                    iconPath = "[阅后即焚]";
                    // The attachment records the local path and file size. The config turns off
                    // history, roaming and self-sync, so the SDK keeps no history or sync copy of
                    // this message.
                    SnapAttachment snapAttach = new SnapAttachment();
                    String path = imageFile.getPath();
                    snapAttach.setPath(path);
                    snapAttach.setSize(new File(path).length());
                    CustomMessageConfig snapConfig = new CustomMessageConfig();
                    snapConfig.enableHistory = false;
                    snapConfig.enableRoaming = false;
                    snapConfig.enableSelfSync = false;
                    pendingMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, iconPath, snapAttach, snapConfig);
                    break;
                case 5:// 礼物
                    iconPath = "[礼物]";
                    // The gift message carries only the gift id in its attachment; the price goes
                    // into the extension in sendAndAppend.
                    CustomAttachment giftAttach = new GiftAttachment(gift.id);
                    pendingMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, iconPath, giftAttach);
                    break;
            }
            sendTextMessage(iconPath);
        }
    }

    @SuppressLint("CheckResult")
    private void sendTextMessage(String iconPath) {
        // A blank label (empty text or an unknown kind) shows a prompt and sends nothing.
        if (DateTextUtils.isBlank(iconPath)) {
            mRootView.showToast("请输入要发送的内容");
            return;
        }

        // The message is marked free (payFlag "0") only for a free-consultation relation (2)
        // together with chargeFlag "1". The server record gets the same flag as isCost.
        if (relationType == 2 && "1".equals(chargeFlag)) {
            payFlag = "0";
        } else {
            payFlag = "1";
        }
        // payFlag has to be set before this call, because buildExtension reads the field while
        // sending.
        sendPendingMessage();

        ((ChatContract.ChatModel) mModel).insertLetter(TelnemexApp.customerId, sessionId, iconPath, isExpert ? "1" : "0", payFlag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<InsertLetterBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<InsertLetterBean> textBeanJson) {
                        handleResponse(textBeanJson);
                    }

                    public void handleResponse(@NonNull BaseJson<InsertLetterBean> textBeanJson) {
                    }

                });
    }

    /**
     * 发送等待消息（免费消息和收费消息）
     */
    private void sendPendingMessage() {
        //发送消息
        sendAndAppend(pendingMessage, true);
        // Loading is hidden here, which closes the spinner that image sends opened.
        mRootView.hideLoading();
    }

    /**
     * Attaches the pricing extension, sends the message, and adds it to the list if it is not
     * there yet. A gift is priced by gift.giftPrice; anything else by wallet.txtPrice.
     */
    private void sendAndAppend(IMMessage message, boolean isAppend) {
        String targetPrice = wallet.txtPrice;
        String giftId = "";
        if (chatType == 5) {
            targetPrice = gift.giftPrice;
            giftId = gift.id;
        }
        // Remote extension and push payload each get their own map built from the same values.
        message.setRemoteExtension(buildExtension(targetPrice, giftId));
        message.setPushPayload(buildExtension(targetPrice, giftId));
        /***************** 核心代码：发送消息 ********************/
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        // indexOf compares with equals, not by UUID, so this only stops the same object from being
        // added twice.
        if (messages.indexOf(message) == -1) {
            //列表中还没有该消息时加入
            messages.add(message);
            if (isAppend) {
                // The list is scrolled before the redraw; the single message is also given to the
                // adapter's own addMessages.
                chatView.scrollToBottom();
                messageAdapter.notifyDataSetChanged();
            }
            List<IMMessage> messageList = new ArrayList<>(1);
            messageList.add(message);

            messageAdapter.addMessages(messageList, false, true);
        }

    }


    /**
     * Builds the map that receivers read: customerId, isPay, isFrom "0", giftId (empty except for
     * gifts), specFlag "1" for an expert sender and "0" otherwise, and price.
     */
    private Map<String, Object> buildExtension(String targetPrice, String giftId) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("customerId", TelnemexApp.customerId);
        extension.put("isPay", payFlag);
        extension.put("isFrom", "0");
        extension.put("giftId", giftId);
        extension.put("specFlag", isExpert ? "1" : "0");
        extension.put("price", targetPrice);

        // Name and photo come from the specialist profile when the sender is an expert and that
        // profile is loaded, otherwise from the user profile; both are left out when userBean is
        // null.
        if (TelnemexApp.userBean != null) {
            if (isExpert && TelnemexApp.specHomePage != null) {
                extension.put("name", TelnemexApp.specHomePage.customerspecialist.speName);
                extension.put("photo", TelnemexApp.specHomePage.customerspecialist.spePhoto);
            } else {
                extension.put("name", TelnemexApp.userBean.nickName);
                extension.put("photo", TelnemexApp.userBean.photo);
            }
        }

        return extension;
    }

    /**
     * 判断时候已经包含了该消息
     *
     * @param msgList
     * @param imMessage
     * @return
     */
    private boolean containsMessage(List<IMMessage> msgList, IMMessage imMessage) {
        if (msgList == null || msgList.size() <= 0) {
            return false;
        }
        String uuid = imMessage.getUuid();
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getUuid().equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the current call pricing; on success the price dialog opens with it, and on failure
     * the server message is shown.
     */
    public void requestOrderSet() {
        ((ChatContract.ChatModel) mModel).fetchOrderSet(sessionId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<OrderSetBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<OrderSetBean> orderSetJson) {
                        handleResponse(orderSetJson);
                    }

                    public void handleResponse(@NonNull BaseJson<OrderSetBean> orderSetJson) {
                        if (orderSetJson.isSuccess()) {
                            showPrivacyDialog(orderSetJson.data);
                        } else {
                            mRootView.showToast(orderSetJson.message);
                        }
                    }

                });
    }

    /**
     * Picks the remaining service seconds by kind, video for 6 and voice otherwise. It reads
     * specHomePage first, then consultBean, and falls back to 0. The value goes into the dialog.
     */
    private void showPrivacyDialog(OrderSetBean orderSet) {
        serveSeconds = 0;

        if (chatType == 6) {
            if (specHomePage != null) {
                serveSeconds = specHomePage.videoAbnormityTime;
            } else if (consultBean != null) {
                serveSeconds = consultBean.vedioServeSecond;
            }

        } else {
            if (specHomePage != null) {
                serveSeconds = specHomePage.audioAbnormityTime;
            } else if (consultBean != null) {
                serveSeconds = consultBean.audioServeSecond;
            }
        }

        privacyDialog = new AVChatPrivacyDialog(mRootView.getActivity(), AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_40), chatType, serveSeconds);

        // Confirming in the dialog asks for a call token and checks in order: relation 3, whether
        // the expert has video or voice switched on, then speStatus. "2" goes on to the price
        // check, while "0" and "1" show a toast and close the dialog.
        privacyDialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                ((ChatContract.ChatModel) mModel).fetchToken(TelnemexApp.customerId, sessionId, 1)
                        .compose(RxTransformers.ioToMain())
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson<TokenBean>>(errorHandler) {
                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onNext(@NonNull BaseJson<TokenBean> token) {
                                handleResponse(token);
                            }

                            public void handleResponse(@NonNull BaseJson<TokenBean> token) {
                                if (token.isSuccess()) {
                                    TokenBean tokenBean = token.data;
                                    // Any other speStatus value leaves the dialog open and shows
                                    // no toast.
                                    if (tokenBean.relation == 3) {
                                        mRootView.showToast("你已经被对方关进小黑屋了，无法发起通话");
                                        privacyDialog.dismiss();
                                    } else if (chatType == 6 && token.data.vedioFlag != 1) {
                                        mRootView.showToast("专家已关闭视频聊天，你可以通过文字咨询给他留言哦！");
                                        privacyDialog.dismiss();
                                    } else if (chatType == 7 && token.data.audioFlag != 1) {
                                        mRootView.showToast("专家已关闭语音聊天，你可以通过文字咨询给他留言哦！");
                                        privacyDialog.dismiss();
                                    } else if ("2".equals(token.data.speStatus)) {
                                        checkPriceAndStartCall(tokenBean, orderSet);
                                    } else if ("0".equals(token.data.speStatus)) {
                                        mRootView.showToast("专家已经下线了，你可以通过文字咨询给他留言哦！");
                                        privacyDialog.dismiss();
                                    } else if ("1".equals(token.data.speStatus)) {
                                        mRootView.showToast("专家正在忙碌中，你可以通过文字咨询给他留言哦！");
                                        privacyDialog.dismiss();
                                    }
                                } else {
                                    mRootView.showToast(token.message);
                                }
                            }

                        });
            }
        });

        privacyDialog.show();
        // The dialog is shown first and then filled with the prices the user is asked to accept.
        privacyDialog.showPriceTip(orderSet);
    }

    /**
     * Starts a call only if the prices shown still match the token. On any difference the token's
     * values are copied into orderSet and shown again. For example, a shown audioPrice of 2
     * against a token price of 3 shows 3, and a second confirm then matches.
     */
    private void checkPriceAndStartCall(TokenBean token, OrderSetBean orderSet) {
        if (chatType == 6) {
            if (orderSet.vedioPrice != token.vedioPrice
                    || orderSet.vedioStartTime != token.vedioStartTime
                    || orderSet.vedioStartPrice != token.vedioStartPrice) {
                mRootView.showToast("由于专家计费信息有修改，请你再次确认价格后发起通话");
                privacyDialog.show();
                orderSet.vedioStartPrice = token.vedioStartPrice;
                orderSet.vedioStartTime = token.vedioStartTime;
                orderSet.vedioPrice = token.vedioPrice;
                privacyDialog.showPriceTip(orderSet);
                return;
            }
            // The video start price must be covered by the balance, otherwise onChatStart runs and
            // the dialog closes.
            if (balance < token.vedioStartPrice) {
                mRootView.onChatStart();
                privacyDialog.dismiss();
                return;
            }
        } else {
            if (orderSet.audioPrice != token.audioPrice
                    || orderSet.audioStartTime != token.audioStartTime
                    || orderSet.audioStartPrice != token.audioStartPrice) {
                mRootView.showToast("由于专家计费信息有修改，请你再次确认价格后发起通话");
                privacyDialog.show();
                orderSet.audioStartPrice = token.audioStartPrice;
                orderSet.audioStartTime = token.audioStartTime;
                orderSet.audioPrice = token.audioPrice;
                privacyDialog.showPriceTip(orderSet);
                return;
            }
            // For a voice call a short balance runs onChatStart and returns without closing the
            // dialog.
            if (balance < token.audioStartPrice) {
                mRootView.onChatStart();
                return;
            }
        }

        // The two switches in the dialog (voice change, camera off) are read before it is
        // dismissed.
        boolean isFirstChecked = privacyDialog.isVoiceChangeEnabled();
        boolean isSecondChecked = privacyDialog.isCloseCameraEnabled();
        int callType = (chatType == 6 ? AVChatType.VIDEO.getValue() : AVChatType.AUDIO.getValue());
        privacyDialog.dismiss();
        // The balance travels as a string, for example 15.5 becomes "15.5".
        AVChatActivity.start(mRootView.getActivity(), sessionId, callType, 1, isFirstChecked, isSecondChecked, token, balance + "", serveSeconds);
    }

    /**
     * 处理撤回提示消息
     *
     * @param message
     */
    private void handleRevokedTip(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            try {
                org.json.JSONObject jsonObj = new org.json.JSONObject(message.getContent());
                if (jsonObj.has("type") && jsonObj.getInt("type") == 1) {
                    // 撤回tip
                    String uuid = jsonObj.getString("messageId");
                    ArrayList<String> uuids = new ArrayList<>(1);
                    uuids.add(uuid);

                    NIMClient.getService(MsgService.class)
                            .queryMessageListByUuid(uuids)
                            .setCallback(new RequestCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    handleRevokedMessages((List<IMMessage>) result);
                                }

                                public void handleRevokedMessages(List<IMMessage> messages) {
                                    if (messages != null && messages.size() > 0) {
                                        removeMessage(messages.get(0), true);
                                    }
                                }

                                // A failed lookup or an exception from it does nothing, so the
                                // original row stays.
                                @Override
                                public void onFailed(int code) {

                                }

                                @Override
                                public void onException(Throwable exception) {

                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the message from the SDK's local history and removes it from the view through the
     * adapter. The `messages` field is not changed here.
     */
    private void removeMessage(IMMessage msg, boolean refresh) {
        NIMClient.getService(MsgService.class)
                .deleteChattingHistory(msg);

        List<IMMessage> temps = new ArrayList<>();
        for (IMMessage m : messages) {
            if (!m.getUuid().equals(msg.getUuid())) {
                temps.add(m);
            }
        }
        messageAdapter.removeMessage(msg, refresh);
    }

    /**
     * 更新单条消息
     *
     * @param message
     */
    private void updateMessage(IMMessage message) {
        int index = indexOfUuid(message.getUuid());
        if (index >= 0 && index < messages.size()) {
            IMMessage old = messages.get(index);
            old.setStatus(message.getStatus());
            old.setRemoteExtension(message.getRemoteExtension());
            old.setAttachStatus(message.getAttachStatus());

            // Only call and audio attachments are replaced; other attachments keep their loaded
            // local state.
            if (old.getAttachment() instanceof AVChatAttachment || old.getAttachment() instanceof AudioAttachment) {
                old.setAttachment(message.getAttachment());
            }

            refreshItem(index);
        }
    }

    /**
     * 刷新某条目
     *
     * @param index
     */
    private void refreshItem(final int index) {
        //post到主线程刷新
        AppUtils.getHandler().post(() -> refreshViewHolder(index));
    }

    /**
     * 刷新某条目
     *
     * @param index
     */
    void refreshViewHolder(int index) {
        if (index >= 0) {
            Object tag = ListViewUtil.getViewHolderByIndex(chatView.getListView(), index);
            if (tag instanceof MessageItem) {
                ((MessageItem) tag).refresh();
            }
        }
    }

    /**
     * 获取刷新的Index
     *
     * @param uuid
     * @return
     */
    private int indexOfUuid(String uuid) {
        int index = -1;
        for (int i = 0; i < messages.size(); i++) {
            IMMessage old = messages.get(i);

            if (TextUtils.equals(old.getUuid(), uuid)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * While a call is active and the chat is not, the whole batch is ignored. Otherwise it keeps
     * messages for this session, updates those already listed, and appends the rest.
     */
    public void addMessages(List<IMMessage> messages) {
        if (TelnemexApp.callActive && mRootView != null && !mRootView.isChatActive()) {
            return;
        }
        // Inside this method `messages` means the parameter, the incoming batch; the field is
        // reached through `this.messages`.
        List<IMMessage> addedListItems = new ArrayList<>(messages.size());
        for (IMMessage m : messages) {
            if (!isCurrentSession(m)) {
                continue;
            }
            Map<String, Object> remotePushExt = m.getRemoteExtension();
            if (remotePushExt != null) {
                // 过滤掉与自己身份标记相同的消息
                String isMineSpec = (String) remotePushExt.get("specFlag");
                // Drops messages whose specFlag matches the current role. An expert skips "1" and
                // a user skips "0", and messages with no extension pass.
                if (isExpert ? "1".equals(isMineSpec) : "0".equals(isMineSpec))
                    continue;
            }

            if (indexOfUuid(m.getUuid()) != -1) {
                updateMessage(m);
                continue;
            } else {
                // 新消息，刷新关系信息
                fetchRelationInfo();
            }
            //添加到messages集合
            this.messages.add(m);
            //消息适配器
            addedListItems.add(m);
            //处理消息撤回的通知信息
            handleRevokedTip(m);
        }
        //最后一条消息属于当前对话，则滚到到底部
        IMMessage anchor = messages.get(messages.size()-1);
        if (isCurrentSession(anchor)) {
            chatView.scrollToBottom();
        }

        //刷新显示
        messageAdapter.notifyDataSetChanged();
        //添加到适配器
        messageAdapter.addMessages(addedListItems, false, true);
    }

    /**
     * True only for P2P messages whose session id equals the open session; a null session id gives
     * false.
     */
    public boolean isCurrentSession(IMMessage msg) {
        return msg.getSessionType() == SessionTypeEnum.P2P && msg.getSessionId() != null && msg.getSessionId().equals(sessionId);
    }

    /**
     * Progress is transferred divided by total in float, so 512 of 2048 gives 0.25. A total of 0
     * gives NaN or Infinity instead of throwing.
     */
    private void onAttachmentProgress(AttachmentProgress progress) {
        int index = indexOfUuid(progress.getUuid());
        if (index >= 0 && index < messages.size()) {
            IMMessage message = messages.get(index);
            float value = (float) progress.getTransferred() / (float) progress.getTotal();
            messageAdapter.updateProgress(message, value);
            LogUtils2.debug("=========value=====" + (float) progress.getTransferred() / (float) progress.getTotal());
            refreshItem(index);
        }
    }


    /**
     * 消息条目的点击事件
     */
    private class ChatItemListener implements ChatAdapter.MessageAdapterListener {

        @SuppressLint("CheckResult")
        @Override
        public void onResend(IMMessage msg) {
            // 重发/重收消息
            if (msg.getDirect() == MsgDirectionEnum.Out) {
                if (msg.getStatus() == MsgStatusEnum.fail) {
                    resendMessage(msg);
                } else if (msg.getAttachment() instanceof FileAttachment) {
                    FileAttachment attachment = (FileAttachment) msg.getAttachment();
                    if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {

                        NIMClient.getService(MsgService.class).downloadAttachment(msg, true);
                    }
                } else {

                    resendMessage(msg);
                }
            } else {
                if (msg.getAttachment() != null) {
                    if (msg.getAttachment() instanceof FileAttachment) {
                        NIMClient.getService(MsgService.class).downloadAttachment(msg, true);
                    }

                }
            }

        }

        /**
         * Opens the snap picture screen from the current activity for the message that was
         * pressed.
         */
        @Override
        public void onMessageLongClick(MessageItem holder, IMMessage message) {
            WatchSnapChatPictureActivity.start(appManager.getCurrentActivity(), message);
        }

        /**
         * Only logs the flag and count.
         */
        @Override
        public void onImageClick(boolean isFrom, String count) {
            LogUtils2.debug("======gift Show======" + isFrom + "----picPath--" + count);

        }

        /**
         * Gift items get no popup. Other items get the shared popup, with Copy hidden for anything
         * that is not a text item. The method returns true, so the long press is always consumed.
         */
        @Override
        public boolean onItemLongClick(View view, View root, final IMMessage msg) {
            Class className = MessageItemFactory.resolveItemClass(msg);

            boolean isShow = false;
            if (className == GiftItem.class) {

            } else {
                if (className != TextChatItem.class) {
                    isShow = true;
                }
                if (popupView == null) {
                    popupView = View.inflate(AppUtils.getContext(), R.layout.ppw_copy_layout, null);
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    // A transparent background drawable is set on the popup window.
                    ColorDrawable dw = new ColorDrawable(0);
                    popupWindow.setBackgroundDrawable(dw);
                }
                View copyView = popupView.findViewById(R.id.tv_copy);
                copyView.setVisibility(isShow ? View.GONE : View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View v) {
                        // Copies the message content as plain text through ClipData, then confirms
                        // with a toast and closes the popup.
                        if (Build.VERSION.SDK_INT > 11) {
                            ClipboardManager c = (ClipboardManager) appManager.getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            c.setPrimaryClip(ClipData.newPlainText("Simple text", msg.getContent()));

                        } else {
                            ClipboardManager c = (ClipboardManager) appManager.getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            if (c.hasText()) {
                                c.getText();
                            }
                        }
                        mRootView.showToast("已复制");
                        popupWindow.dismiss();
                    }
                });
                popupView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        removeMessage(msg, true);
                        popupWindow.dismiss();
                    }
                });

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The popup is drawn at the view's left edge, 95 pixels above its top.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - 95);
            }
            return true;
        }

        @SuppressLint("CheckResult")
        private void resendMessage(IMMessage messages) {
            Map<String, Object> pushExt = messages.getRemoteExtension();
            if (pushExt != null && pushExt.size() != 0) {
                if ("1".equals((String) pushExt.get("isPay"))) {
                    return;
                }
            } else {
                ToastHelper.showToast(mRootView.getActivity(), AppUtils.getString(R.string.txt_content_hs));
                return;
            }

            int index = indexOfUuid(messages.getUuid());
            if (index >= 0 && index < ConversationPresenter.this.messages.size()) {
                // The row is marked as sending and refreshed before the SDK resends, so the user
                // sees the change at once.
                ConversationPresenter.this.messages.get(index).setStatus(MsgStatusEnum.sending);
                refreshItem(index);
            }
            NIMClient.getService(MsgService.class).sendMessage(messages, true);
        }

    }

    /**
     * ************************************ 历史消息查询 ***********************************
     */
    private class MessageHistoryLoader {

        /**
         * When true, each page is reversed before it is merged.
         */
        private boolean reverseOrder;

        /**
         * Set before every query; resolveAnchor and applyMessages both read it to pick the tail or
         * the head of the list.
         */
        private QueryDirectionEnum direction = null;

        /**
         * 锚点
         */
        private IMMessage anchorMessage;

        /**
         * 是否第一次加载
         */
        private boolean firstLoad = true;




        /**
         * reverseOrder pulls from the server; otherwise a null anchor queries local older
         * messages, and a given anchor runs the two-step latest load.
         */
        public MessageHistoryLoader(IMMessage anchor, boolean reverseOrder) {
            anchorMessage = anchor;
            this.reverseOrder = reverseOrder;
            if (reverseOrder) {
                // 从服务器拉取历史消息
                pullHistory();
            } else if (anchor == null) {
                queryMessages(QueryDirectionEnum.QUERY_OLD);
            } else {
                loadLatestMessages();
            }
        }

        /**
         * 刚进入会话窗口，主动从缓存里拉最新消息
         */
        private void loadLatestMessages() {
            direction = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(resolveAnchor(), direction, 20, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> result, Throwable exception) {
                            if (code == 200 && exception == null) {
                                applyMessages(result);
                                // Direction is switched before the second resolveAnchor, so that
                                // anchor becomes the tail row that the first page just added.
                                direction = QueryDirectionEnum.QUERY_NEW;
                                NIMClient.getService(MsgService.class)
                                        .queryMessageListEx(resolveAnchor(), direction, 20, true)
                                        .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                            @Override
                                            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                                                if (code == 200 && exception == null) {
                                                    applyMessages(result);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }

        /**
         * 查询本地消息记录
         */
        private void queryMessages(QueryDirectionEnum direction) {
            this.direction = direction;

            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(resolveAnchor(), direction, 20, true)
                    .setCallback(historyCallback);
        }

        /**
         * 查询服务器消息记录
         */
        private void pullHistory() {
            direction = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class)
                    .pullMessageHistory(resolveAnchor(), 20, true)
                    .setCallback(historyCallback);
        }

        /**
         * With an empty list it uses the given anchor, or builds an empty message for this
         * session. Otherwise it records the list size and anchors on the last row for QUERY_NEW,
         * or the first row for anything else.
         */
        private IMMessage resolveAnchor() {
            IMMessage anchor;
            if (messages.size() == 0) {
                anchor = anchorMessage != null ? anchorMessage : MessageBuilder.createEmptyMessage(
                        sessionId, SessionTypeEnum.P2P, 0);
            } else {
                lastMessageCount = messages.size();
                anchor = messages.get(direction == QueryDirectionEnum.QUERY_NEW ? messages.size() - 1 : 0);
            }
            return anchor;
        }

        /**
         * 历史消息查询结果回调
         */
        private RequestCallback<List<IMMessage>> historyCallback = new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                LogUtils2.error("查询到了历史消息了=====");
                boolean keepPosition = !firstLoad && direction == QueryDirectionEnum.QUERY_OLD;
                if (messages != null) {
                    applyMessages(messages);
                }
                if (keepPosition) {
                    // lastMessageCount is set inside resolveAnchor before the query is issued, so
                    // this difference is the number of rows the older page added.
                    int messageDifference = ConversationPresenter.this.messages.size() - lastMessageCount;
                    // A positive difference is increased by one: 30 rows before and 50 after
                    // selects position 21; no growth selects 0.
                    if (messageDifference > 0) {
                        messageDifference = messageDifference + 1;
                    }
                    //滚动到刷新后的条目
                    chatView.getListView().setSelection(messageDifference);
                }
            }
        };

        /**
         * Merges one page in these steps: optional reverse, removal of duplicates on the first
         * load, and the anchor on the first load. Then it filters by UUID and by role, and adds
         * the kept messages to the tail or the head.
         */
        private void applyMessages(List<IMMessage> messages) {
            if (reverseOrder) {
                Collections.reverse(messages);
            }

            // On the first load, each list row that isTheSame as an incoming message is removed,
            // so the page's copy takes its place.
            if (firstLoad && ConversationPresenter.this.messages.size() > 0) {// 去重
                for (IMMessage m : messages) {
                    for (IMMessage message : ConversationPresenter.this.messages) {
                        if (message.isTheSame(m)) {
                            ConversationPresenter.this.messages.remove(message);
                            break;
                        }
                    }
                }
            }
            // add anchor message always
            if (firstLoad && anchorMessage != null) {
                ConversationPresenter.this.messages.add(anchorMessage);
            }


            //过滤掉已经存在的消息
            List<IMMessage> filterMessage = new ArrayList<>();
            for (IMMessage m : messages) {
                if (ConversationPresenter.this.messages != null && ConversationPresenter.this.messages.size() > 0) {
                    // This contains() result is used only in the log line; the skip below compares
                    // UUIDs.
                    boolean contains = ConversationPresenter.this.messages.contains(m);
                    AvLog.log("uuid=========" + m.getUuid() + "----contains====" + contains);
                    if (containsMessage(ConversationPresenter.this.messages, m)) {
                        continue;
                    }
                }

                // 音视频消息：专家只保留收到的，用户只保留发出的
                if (m.getAttachment() instanceof AVChatAttachment) {
                    if (isExpert) {
                        if (m.getDirect() == MsgDirectionEnum.In) {
                            filterMessage.add(m);
                        }
                    } else {
                        if (m.getDirect() == MsgDirectionEnum.Out) {
                            filterMessage.add(m);
                        }
                    }
                } else {
                    // 其它消息按specFlag过滤
                    Map<String, Object> remotePushExt = m.getRemoteExtension();
                    // Non-call messages without an extension are not kept. A blank specFlag counts
                    // as 0 (user) and "1" parses to 1.
                    if (remotePushExt != null) {
                        String isSpecFlag = (String) remotePushExt.get("specFlag");
                        //0-用户 1-专家
                        int isMineSpec = DateTextUtils.isBlank(isSpecFlag) ? 0 : Integer.parseInt(isSpecFlag);
                        if (isExpert) {
                            if (m.getDirect() == MsgDirectionEnum.In) {
                                // 当前为专家，收到的消息须来自用户
                                if (isMineSpec == 0) {
                                    filterMessage.add(m);
                                }
                            } else {
                                // 当前为专家，发出的消息须是专家身份
                                if (isMineSpec == 1) {
                                    filterMessage.add(m);
                                }
                            }
                        } else {
                            if (m.getDirect() == MsgDirectionEnum.In) {
                                // 当前为用户，收到的消息须来自专家
                                if (isMineSpec == 1) {
                                    filterMessage.add(m);
                                }
                            } else {
                                // 当前为用户，发出的消息须是用户身份
                                if (isMineSpec == 0) {
                                    filterMessage.add(m);
                                }
                            }
                        }
                    }

                }

            }

            // Newer pages go at the tail and everything else at the head, followed by a redraw.
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                ConversationPresenter.this.messages.addAll(filterMessage);
                messageAdapter.notifyDataSetChanged();
            } else {
                ConversationPresenter.this.messages.addAll(0, filterMessage);
                messageAdapter.notifyDataSetChanged();
            }

            if (firstLoad) {
                //第一次加载后滚动到底部
                chatView.scrollToBottom();
            }

            // Cleared after the first merge, so the second step of loadLatestMessages skips the
            // duplicate removal and the anchor insert.
            firstLoad = false;
        }
    }

}
