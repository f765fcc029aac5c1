/*
 * Runs a one-to-one chat screen. initData logs in through IMUtils and reads the peer's id, name,
 * photo and role from the launching Intent, or from a passed IMMessage's remote extension. It then
 * sets the gift container's visibility and hands the session to the presenter. Taps go through
 * onViewClicked to the presenter, to other screens, or to an image picker whose result comes back
 * through onActivityResult under request codes 100, 200 or 300. The presenter calls back through
 * the ChatView2 methods for loading, the spec home page flags and the interruption tip. Finishing
 * always saves the trimmed input as a draft.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.im.IMUtils;
import cn.telnemex.telnemex.common.widget.dialog.LoadingDialog;
import cn.telnemex.telnemex.common.widget.dialog.SimpleDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.di.DaggerConversationComponent;
import cn.telnemex.telnemex.di.module.ConversationModule;
import cn.telnemex.telnemex.greendao.gen.IMBeanDao;
import cn.telnemex.telnemex.mvp.contract.ChatContract;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.bean.db.IMBean;
import cn.telnemex.telnemex.mvp.presenter.ConversationPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.widget.DropDownListView;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.helper.SendImageHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter> implements ChatContract.ChatView2 {
    /**
     * Peer account. It is set as the NIM chatting account, keys the draft row and is passed to the
     * home page, gift and send-check calls.
     */
    private String targetId;
    private String targetName;
    private String targetPhoto;

    /**
     * Comes from the "meIsSpec" extra and defaults to true when the extra is absent; a message's
     * specFlag can override it. It chooses which home page opens and whether the gift container is
     * hidden.
     */
    private boolean meIsSpec;

    /**
     * Fixed when the activity object is built: a .jpg name from get32UUID in the temp storage
     * directory. Every camera or picker launch from this screen reuses this same path.
     */
    public String tempImagePath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    @BindView(R.id.jmui_chat_input_et)
    EditText mJmuiChatInputEt;
    @BindView(R.id.chat_root)
    ChatView mChatView;

    @BindView(R.id.iv_gift_show)
    ImageView mIvGiftShow;

    @BindView(R.id.iv_live_voice)
    ImageView mIvLiveVoice;
    @BindView(R.id.iv_live_show)
    ImageView mIvLiveShow;
    @BindView(R.id.ll_right_gift_container)
    LinearLayout mGiftAudioVideo;
    @BindView(R.id.act_conversation_abnormalcall_tip)
    TextView mActConversationAbnormalcallTip;
    @BindView(R.id.chat_lv_detail)
    DropDownListView mChatLvDetail;

    @Override
    public Activity getActivity() {
        return self();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies presenter, which initData, the event handler and the click handlers
        // all dereference.
        DaggerConversationComponent
                .builder()
                .initialize(appComponent)
                .conversationModule(new ConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_conversation;
    }

    /**
     * The boolean is stored under the "meIsSpec" key, so abnormalOrSideEnter is read back as
     * meIsSpec in readIntentExtras.
     */
    public static void start(Context context, String targetId, boolean abnormalOrSideEnter, String targetName, String targetPhoto) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("meIsSpec", abnormalOrSideEnter);
        intent.putExtra("targetName", targetName);
        intent.putExtra("targetPhoto", targetPhoto);
        context.startActivity(intent);
    }

    /**
     * Carries only the id and a serialized message. Name and role then come from the message's
     * remote extension; if that extension is null, meIsSpec stays at its default of true.
     */
    public static void startWithMessage(Context context, String targetId, IMMessage imMessage) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("imMessage", imMessage);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImUtils();

        // Must run before updateGiftVisibility and openSession, because both read meIsSpec and the
        // target fields that it fills.
        readIntentExtras();

        updateGiftVisibility();

        setupListView();

        presenter.openSession(targetId, meIsSpec, targetName, targetPhoto);
    }

    /**
     * Runs on the main thread for the "on_refresh_spechome" tag. Whatever the boolean payload is,
     * both chat info and history are reloaded with the current meIsSpec.
     */
    @Subscriber(tag = "on_refresh_spechome", mode = ThreadMode.MAIN)
    public void onRefreshSpecHome(boolean aBoolean) {
        presenter.loadChatInfo(meIsSpec);
        presenter.loadHistory();
    }

    private void initImUtils() {
        new IMUtils(this).login2(null);
    }

    private void updateGiftVisibility() {
        // When meIsSpec is true the whole gift, voice and video container is gone. Otherwise it
        // shows, and showSpecHomePage later toggles the voice and video icons inside it.
        mGiftAudioVideo.setVisibility(meIsSpec ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks this peer as the active P2P chat while the screen is in front. onPause resets it
        // to none before super.onPause, so the two calls bracket the visible period.
        NIMClient.getService(MsgService.class).setChattingAccount(targetId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    private void setupListView() {
        mChatLvDetail.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent, view, position, id));
    }

    /**
     * Whatever row is tapped, the only effect is hiding the soft keyboard.
     */
    void onListItemClick(AdapterView adapterView, View view, int position, long id) {
        SystemUtils.hideSoftKeyboardIfVisible(this);
    }

    @Override
    public void finish() {
        // Runs on every finish, including killMyself, so the input is stored before the screen
        // closes; an empty box stores an empty draft.
        saveDraft(mJmuiChatInputEt.getText().toString().trim());
        super.finish();
    }

    /**
     * 保存草稿
     */
    private void saveDraft(String draft) {
        IMBeanDao imBeanDao = DaoProvider.getImBeanDao(this);

        // When this chat has no row, a new one is inserted for targetId; otherwise that row's draft is replaced.
        IMBean unique = imBeanDao
                .queryBuilder()
                .where(IMBeanDao.Properties.SessionId.eq(targetId))
                .build()
                .unique();

        if (unique == null) {
            imBeanDao.insert(new IMBean(null, targetId, draft));
        } else {
            unique.setDraft(draft);
            imBeanDao.update(unique);
        }
    }

    /**
     * Non-null only for launches made through startWithMessage.
     */
    private IMMessage imMessage;

    private void readIntentExtras() {
        Intent intent = getIntent();

        targetId = intent.getStringExtra("target_id");
        targetName = intent.getStringExtra("targetName");
        targetPhoto = intent.getStringExtra("targetPhoto");

        meIsSpec = intent.getBooleanExtra("meIsSpec", true);

        imMessage = (IMMessage) intent.getSerializableExtra("imMessage");

        if (imMessage != null) {
            Map<String, Object> remoteExtension = imMessage.getRemoteExtension();

            if (remoteExtension != null) {
                // The extension's name replaces any targetName extra. meIsSpec becomes true only
                // when specFlag equals "0", and a missing specFlag gives false. For example,
                // specFlag "1" gives meIsSpec false, so the gift container is shown.
                String specFlag = (String) remoteExtension.get("specFlag");
                targetName = (String) remoteExtension.get("name");
                meIsSpec = "0".equals(specFlag);
            }
        }
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Created on the first showLoading and reused after that; hideLoading called before
            // any show does nothing.
            loadingDialog = new LoadingDialog(this, 1);
        }
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.titlebar_imgBtn_more,//个人主页
            R.id.iv_gift_show,//送礼物
            R.id.iv_live_voice,//语音咨询
            R.id.iv_live_show,//视频咨询
            R.id.jmui_send_msg_btn,//发送文本消息
            R.id.send_cam_img,//发送普通相机图片
            R.id.send_secret_img,//发送阅后即焚图片
            R.id.send_sd_img})//发送sd卡图片
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //发送文本消息
            case R.id.jmui_send_msg_btn:
                // Type 1 with the trimmed input and no file is the text send. The image paths
                // below use type 2, or 3 in snap mode.
                presenter.sendMessageOfType(1, getInputText(), null);
                break;
            //发送sd卡图片
            case R.id.send_sd_img:
                // The SD-card pick and the camera shot share openCameraWithPermission and differ
                // only in picker type and request code (1/100 against 2/200); onActivityResult
                // dispatches on that code.
                openCameraWithPermission(1, 100);
                break;
            //发送普通相机图片
            case R.id.send_cam_img:
                openCameraWithPermission(2, 200);
                break;
            //个人主页
            case R.id.titlebar_imgBtn_more:
                // A spec is shown the peer's user page, anyone else the peer's spec page.
                if (meIsSpec) {
                    UserHomePageActivity.start(this, targetId);
                } else {
                    SpecHomePageActivity.start(this, 0, targetId);
                }
                break;
            //送礼物
            case R.id.iv_gift_show:
                // Waits for a result under code 300; onActivityResult sends the gift only when the
                // returned isSucess flag is true.
                GiftListActivity.startForResult(this, 300, targetId, 102);
                break;
            //视频咨询
            case R.id.iv_live_show:
                // Video (6) and voice (7) only ask the presenter for a send check; no call screen
                // opens from here.
                presenter.requestSendCheck(6, targetId);
                break;
            //语音咨询
            case R.id.iv_live_voice:
                presenter.requestSendCheck(7, targetId);
                break;
        }
    }

    private void openCameraWithPermission(final int cameraType, final int requestCode) {

        // The camera permission request uses RxPermissions and the presenter's errorHandler. Only
        // the success callback opens the picker; both failure callbacks leave the screen as it is.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                pickImage(cameraType, requestCode, false, ConversationActivity.this, tempImagePath, false, 0);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), ((ConversationPresenter) presenter)
                .errorHandler);
    }

    private void pickImage(int cameraType, int requestCode, boolean crop, Context context, final String tempImagePath, boolean multiSelect, int maxSelectNum) {
        // The cast requires the context to be an Activity. Only cameraType, requestCode, the temp
        // path and the crop flag change between calls.
        PickImageActivity.start((Activity) context, requestCode, cameraType, tempImagePath, multiSelect, maxSelectNum, true, crop, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so cancelled picks never reach the handlers below, which
        // all dereference data.
        if (resultCode == 0) {//已取消
            return;
        }
        switch (requestCode) {
            case 100:
                //从sd卡选择图片结果回调
                sendPickedImage(data);
                break;
            case 200:
                //发送之前进行压缩
                handleCroppedImage(data);
                break;
            //送礼物回调
            case 300:
                // The gift list returns the chosen gift and a success flag; a missing flag counts
                // as false.
                GiftBean giftBean = (GiftBean) data.getSerializableExtra("giftBean");
                boolean isSucess = data.getBooleanExtra("isSucess", false);
                if (isSucess) {
                    presenter.sendGift(giftBean);
                }
                break;
        }
    }

    /**
     * 获取相机拍摄的图片 压缩后发送
     */
    private void handleCroppedImage(Intent data) {
        // Reads the captured file's path and makes a scaled copy with getScaledImageFileWithMD5.
        // It then deletes the original, so only the scaled file is sent.
        String filePath = data.getStringExtra("file_path");

        File scaleImageFile = ImageUtil.getScaledImageFileWithMD5(new File(filePath), "image/jpeg");

        AttachmentStore.delete(filePath);

        File file = scaleImageFile;
        // Snap mode picks type 3 with the burn-after-reading label; otherwise it is type 2 with
        // the image label.
        presenter.sendMessageOfType(mChatView.isSnapMode() ? 3 : 2,
                mChatView.isSnapMode() ? "[阅后即焚]" : "[图片]",
                file);
    }

    /**
     * 从sd卡获取的图片进行上传操作
     */
    private void sendPickedImage(Intent data) {
        // SendImageHelper turns the picker result into files and calls sendImageFile with each
        // file and its original-image flag.
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, (imageFile, isOriginImg) -> sendImageFile(imageFile, isOriginImg));
    }

    void sendImageFile(File imageFile, boolean isOriginImg) {
        File file =  imageFile;
        // The message type depends only on snap mode, not on isOriginImg.
        presenter.sendMessageOfType(mChatView.isSnapMode() ? 3 : 2,
                mChatView.isSnapMode() ? "[阅后即焚]" : "[图片]",
                file);
    }

    private String getInputText() {
        return mJmuiChatInputEt.getText().toString().trim();
    }

    @Override
    public ChatView getChatView() {
        return mChatView;
    }

    public ConversationActivity self() {
        return this;
    }

    private boolean abnormal;

    /**
     * Returns the abnormal flag last stored by setButtonsEnabled, and false before that is first
     * called.
     */
    @Override
    public boolean isChatActive() {
        return abnormal;
    }

    @Override
    public void onChatStart() {

        final SimpleDialog dialog = new SimpleDialog(this, 40);

        // The recharge click opens RechargeActivity and dismisses the dialog; the dialog's other
        // buttons are not wired here.
        dialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                RechargeActivity.start(self());
                dialog.dismiss();
            }
        });
        dialog.show();

        dialog.setContent("你的聊币余额不足，请及时充值");
        dialog.setTitle("立即充值");
    }

    @Override
    public void showSpecHomePage(SpecHomePageBean homePageBean) {
        //是否支持语音
        boolean isVoiceAvaliable = homePageBean.customerspecialist.audioFlag == 1;
        mIvLiveVoice.setVisibility(isVoiceAvaliable ? View.VISIBLE : View.GONE);
        //是否支持视频
        boolean isLiveAvaliable = homePageBean.customerspecialist.vedioFlag == 1;
        mIvLiveShow.setVisibility(isLiveAvaliable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonsEnabled(boolean abnormal, boolean enabled) {
        // Stores abnormal for isChatActive and uses it to choose one of two tip texts. The tip is
        // then made visible in every case, and onChatEnd hides it again.
        this.abnormal = abnormal;
        if (abnormal) {
            mActConversationAbnormalcallTip.setText("系统检测到你上次的通话发生异常中断，咨询者可以继续完成本次咨询，继续本次咨询不会再次收费");
        } else {
            mActConversationAbnormalcallTip.setText("系统检测到你上次的咨询发生异常中断，你可以继续完成本次咨询，继续本次咨询不会再次扣费");
        }
        mActConversationAbnormalcallTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatEnd() {
        mActConversationAbnormalcallTip.setVisibility(View.GONE);
    }
}
