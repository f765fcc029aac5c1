/*
 * Drives the screen of an audio or video consultation call: it binds the accept page and the
 * in-call page from the given root view, switches between them by call state, and runs a
 * once-per-second countdown of the consultation time. The length and fee come from the extra JSON
 * of the incoming call data, and the countdown shows what remains, warns under three minutes and
 * reports status 2 to the listener at zero, the same status a confirmed hang-up sends. Clicks are
 * forwarded to the AVChatCallListener or the AVChatCallController, and the time left on screen is
 * read back to work out the served seconds for the end-of-call order. Gifts show as stacked rows
 * keyed by gift name, where a repeat bumps a counter, and a 3 s timer started at construction
 * drops rows idle for 3 s until stopCountdown cancels it.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;
import cn.telnemex.telnemex.common.widget.dialog.AVChatFollowDialog;
import cn.telnemex.telnemex.mvp.model.bean.AVChatExtendMessage;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.bean.param.OrderBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.AVChatOverActivity;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.adapter.QualityAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AVChatCallListener;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets.CustomRoundView;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets.MagicTextView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音视频通话页面
 */
public class AVChatCallingView implements View.OnClickListener {

    /**
     * acceptRoot is the page shown while a call is offered or dialing, and callingRoot is the
     * live-call page; setState toggles between them.
     */
    private View acceptRoot, callingRoot, switchCameraView;

    // calling border
    private ImageView acceptIcon;
    private TextView acceptNicknameText, refuseButton, acceptButton, feeInfoText,
            videoQualityText, callingNameText, networkUnstableText, descriptionText, timeAlarmText, abnormalText;

    //新增
    private SimpleMarqueeView marqueeView;

    private ImageView callingIcon;
    private TextView timerText;

    // other data
    private AVChatState state;
    /**
     * The listener receives status changes and button events, while the controller does the call
     * work: prepare, follow, snapshot and control commands.
     */
    private AVChatCallListener actionListener;
    private AVChatData chatData;
    private AVChatExtendMessage extendMessage;

    private PopupWindow qualityPopup;
    private ListView qualityListView;
    private ArrayList<String> qualityOptions;

    // common
    private CallTimer countDownTimer;
    private Timer giftTimer;
    private AVChatCallController callController;
    /**
     * initialized guards initViews and stopCountdown; isBackCamera holds which camera the next
     * switch press announces.
     */
    private boolean initialized = false, isWaiting = false, isSwitchingToVideo = false, isBackCamera;
    private Context context;
    private View rootView;
    /**
     * remainingSeconds drops by one on each countdown tick, while totalSeconds keeps the starting
     * length, so the served time is totalSeconds minus the seconds still shown. Both are set only
     * in showIncomingInfo. timerSeconds is the last value read back from the timer text.
     */
    private int timerSeconds, startSeconds, remainingSeconds, abnormalSeconds, totalSeconds;
    private SimpleDateFormat timeFormat;
    /**
     * Set by setConsultant and handed to the follow dialog.
     */
    private ConsultBean consultBean;

    //礼物相关
    private TranslateAnimation giftInAnimation;
    private LinearLayout giftContainer;
    private ScaleBounceAnimator scaleAnimator;
    /**
     * Pool of gift rows that obtainGiftView takes from before it inflates a new one.
     */
    private List<View> recycledGiftViews = new ArrayList<>();

    private final List<String> waitingTips = Arrays.asList("耐心等待一下，专家可能正在准备哦。", "你可以先通过“文字咨询”与专家联系，" + "打赏小礼物回复更快哦！");

    /**
     * Views are bound at once, so root must already hold the call layout; with a null root every
     * view field stays null.
     */
    public AVChatCallingView(Context ctx, View root, AVChatCallListener listener, AVChatCallController controller, AVChatData data) {
        context = ctx;
        rootView = root;
        actionListener = listener;
        callController = controller;
        chatData = data;
        initViews();
    }

    private void initViews() {
        // Makes repeated calls harmless and leaves the object unbound when there is no root.
        if (initialized || rootView == null) {
            return;
        }

        acceptRoot = rootView.findViewById(R.id.avchat_accept_root);
        giftContainer = rootView.findViewById(R.id.avchat_calling_giltcontainer);
        callingRoot = rootView.findViewById(R.id.avchat_calling_root);
        timerText = rootView.findViewById(R.id.avchat_calling_timer);
        acceptIcon = rootView.findViewById(R.id.avchat_accept_icon);
        callingIcon = rootView.findViewById(R.id.avchat_calling_icon);

        View specInfoLayout;
        specInfoLayout = rootView.findViewById(R.id.act_avchat_calling_specinfo_ll);
        acceptNicknameText = rootView.findViewById(R.id.avchat_accept_nickname);
        feeInfoText = rootView.findViewById(R.id.avchat_accept_feeinfo);
        callingNameText = rootView.findViewById(R.id.avchat_calling_name);
        networkUnstableText = rootView.findViewById(R.id.avchat_calling_netunstable);
        marqueeView = rootView.findViewById(R.id.simpleMarqueeView);
        descriptionText = rootView.findViewById(R.id.avchat_accept_layout_des);
        refuseButton = rootView.findViewById(R.id.avchat_accept_refusebtn);
        acceptButton = rootView.findViewById(R.id.avchat_accept_btn);
        ImageView closeButton = rootView.findViewById(R.id.avchat_video_logout);

        videoQualityText = rootView.findViewById(R.id.txt_video_quality);
        TextView rechargeText = rootView.findViewById(R.id.avchat_calling_recharge);
        timeAlarmText = rootView.findViewById(R.id.avchat_left_time_alarmtip);
        abnormalText = rootView.findViewById(R.id.avchat_accept_abnormal_tv1);

        refuseButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        videoQualityText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        specInfoLayout.setOnClickListener(this);
        switchCameraView = rootView.findViewById(R.id.avchat_calling_switch_camera);
        switchCameraView.setOnClickListener(this);

        // Must run after videoQualityText and switchCameraView are looked up, because it uses
        // both.
        hideExtraControls(rootView);

        // This also starts the gift cleanup timer, which reads giftContainer, so it comes after
        // the lookups; the initialized flag is set last.
        initAnimations();
        initialized = true;
    }

    /**
     * 礼物效果
     */
    private void initAnimations() {

        giftInAnimation = (TranslateAnimation) android.view.animation.AnimationUtils.loadAnimation(context, R.anim.gift_in);
        scaleAnimator = new ScaleBounceAnimator();

        // The cleanup timer starts at construction, not when the call connects, and keeps running
        // until stopCountdown cancels it.
        startGiftCleanupTimer();
    }

    /**
     * 隐藏不使用的控件
     */
    private void hideExtraControls(View root) {
        root.findViewById(R.id.avchat_calling_change_voice).setVisibility(View.GONE);
        root.findViewById(R.id.avchat_close_camera).setVisibility(View.GONE);
        root.findViewById(R.id.avchat_calling_send_gift).setVisibility(View.GONE);
        videoQualityText.setVisibility(View.GONE);
        switchCameraView.setSelected(false);
        // The camera starts unselected with isBackCamera true, so the first switch press announces
        // the back camera.
        isBackCamera = true;
    }


    /**
     * 显示专家信息
     */
    private void showIncomingInfo() {
        // 设置语音或视频文字
        boolean isVideo = AVChatState.isVideoCall(callController.getCallType());

        //解析消息扩展
        String extend = chatData.getExtra();
        // The extra JSON gives the length, price, photo and name; a non-numeric startTime makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        Gson gson = new Gson();
        extendMessage = gson.fromJson(extend, AVChatExtendMessage.class);
        startSeconds = Integer.parseInt(extendMessage.startTime);

        // A positive abnormalTime is time left over from an earlier call, and it replaces
        // startTime as the countdown length. For example, 125 gives min 2 and second 5, so the
        // text reads 2分5秒, and both remainingSeconds and totalSeconds become 125.
        if (!DateTextUtils.isBlank(extendMessage.abnormalTime)) {
            abnormalSeconds = Integer.parseInt(extendMessage.abnormalTime);
            if (abnormalSeconds > 0) {
                abnormalText.setVisibility(View.VISIBLE);
                int min = abnormalSeconds / 60;
                int second = abnormalSeconds % 60;
                if (min > 0) {
                    feeInfoText.setText("你上次的剩余咨询时长为" + min + "分" + second + "秒");
                } else {
                    feeInfoText.setText("你上次的剩余咨询时长为" + second + "秒");
                }

                remainingSeconds = abnormalSeconds;
                totalSeconds = abnormalSeconds;
            } else {
                // Minutes come from integer division, so startTime 630 shows 10 minutes while the
                // countdown still runs all 630 seconds.
                feeInfoText.setText((isVideo ? "视频" : "语音") + "咨询时长" + (startSeconds / 60)
                        + "分钟，咨询费用" + extendMessage.startPrice + "聊币");
                remainingSeconds = startSeconds;
                totalSeconds = startSeconds;
            }
        } else {
            feeInfoText.setText((isVideo ? "视频" : "语音") + "咨询时长" + (startSeconds / 60)
                    + "分钟，咨询费用" + extendMessage.startPrice + "聊币");
            remainingSeconds = startSeconds;
            totalSeconds = startSeconds;
        }

        ImageLoader2.loadUserPhoto(extendMessage.photo, acceptIcon);
        callingNameText.setText(extendMessage.nickName);
        descriptionText.setText("正在尝试与你" + (isVideo ? "视频" : "语音") + "通话");
    }


    /**
     * 设置音视频通话状态
     */
    public void setState(AVChatState state) {
        // The state is kept for showFollowDialog and openChatOver, which branch on it.
        this.state = state;
        // Both pages are hidden and the accept page becomes the default; only the live VIDEO and
        // AUDIO states swap to the calling page.
        acceptRoot.setVisibility(View.GONE);
        callingRoot.setVisibility(View.GONE);
        acceptRoot.setVisibility(View.VISIBLE);
        switch (state) {
            case OUTGOING_AUDIO_CALLING: // 语音呼出
            case OUTGOING_VIDEO_CALLING: // 视频呼出
                prepareCall();
                showStatus(R.string.avchat_wait_recieve);
                setIncoming(false);
                isWaiting = true;
                break;
            case INCOMING_AUDIO_CALLING: // 语音呼入
            case INCOMING_VIDEO_CALLING: // 视频呼入
                prepareCall();
                showStatus(R.string.avchat_video_call_request);
                setIncoming(true);
                showIncomingInfo();
                break;
            case VIDEO: // 视频通话
            case AUDIO: // 语音通话
                // Audio calls get a fixed background image and lose the camera and quality
                // controls.
                if (state == AVChatState.AUDIO) {
                    showVideoBackground();
                }
                acceptRoot.setVisibility(View.GONE);
                callingRoot.setVisibility(View.VISIBLE);
                isSwitchingToVideo = false;
                // Each entry into a live state builds a new CallTimer from the current
                // remainingSeconds, not from totalSeconds.
                startCountdown();
                break;
            case AUDIO_CONNECTING: // 音频连接中
            case VIDEO_CONNECTING: // 视频连接中
                showStatus(R.string.avchat_connecting);
                isWaiting = true;
                break;
            case OUTGOING_AUDIO_TO_VIDEO: // 等待对方接受语音切视频
                isSwitchingToVideo = true;
                break;
            default:
                break;
        }

        // The root is made visible for every state, including those the switch ignores.
        setRootVisible(true);
    }

    private void startCountdown() {
        // CountDownTimer calls onTick every 1000 ms over remainingSeconds × 1000 ms. The on-screen
        // time comes from the decrement in updateCountdown, not from millisUntilFinished.
        countDownTimer = new CallTimer(remainingSeconds * 1000, 1000);
        countDownTimer.start();
    }

    private void updateCountdown() {
        // The formatter is created once and reused on every tick.
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("mm:ss");
        }
        // The value is shown before it is decremented, so the first tick shows the full length.
        String timeStr = timeFormat.format(new Date(remainingSeconds * 1000));
        timerText.setText(timeStr);
        remainingSeconds--;

        // Because the check follows the decrement, the warning starts on the tick that displays
        // 180: remainingSeconds 180 drops to 179, the text turns red and the alarm tip appears. At
        // 1 the counter drops to 0, so the text is forced to 00:00 and status 2 is reported.
        if (remainingSeconds < 60 * 3 && remainingSeconds > 0) {
            timerText.setTextColor(AppUtils.getColor(R.color.red));
            timeAlarmText.setVisibility(View.VISIBLE);
            timeAlarmText.setTag("1");
        } else if (remainingSeconds <= 0) {
            timerText.setText("00:00");
            // Status 2 is the same value the confirmed hang-up dialog sends.
            actionListener.onStatusChanged(2);
        }
    }

    private void showVideoBackground() {
        switchCameraView.setVisibility(View.GONE);
        videoQualityText.setVisibility(View.GONE);
        callingRoot.setBackgroundColor(context.getResources().getColor(R.color.black));
        callingRoot.setBackgroundResource(R.drawable.timg);
    }

    private void prepareCall() {
        callController.prepare();
    }

    private void showStatus(int strId) {

    }

    private void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否是接收页面
     */
    private void setIncoming(boolean incoming) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id to a listener callback, a dialog or the quality
        // popup.
        switch (v.getId()) {
            case R.id.avchat_accept_refusebtn:
                actionListener.onCallConnected();
                break;
            case R.id.avchat_accept_btn:
                actionListener.onCallHangup();
                break;
            case R.id.act_avchat_calling_specinfo_ll:
                showFollowDialog();
                break;
            case R.id.txt_video_quality:
                showVideoQualityPopup(videoQualityText);
                break;
            case R.id.avchat_video_logout:
                showHangupDialog();
                break;
            case R.id.avchat_calling_switch_camera:
                // The toast names the camera being switched to, and the selected state and flag
                // then flip, so presses alternate between the back and front messages.
                if (isBackCamera) {
                    AppUtils.showToast("已切换成后置摄像头");
                } else {
                    AppUtils.showToast("已切换成前置摄像头");
                }
                switchCameraView.setSelected(isBackCamera);
                isBackCamera = !isBackCamera;
                actionListener.onCallTimeout();
                break;
            default:
                break;
        }
    }

    private void showHangupDialog() {
        // Only the positive button acts, through onHangupConfirmed; the negative button just
        // closes the dialog.
        new AlertDialog.Builder(context).setTitle("结束通话").setMessage("你将结束本次通话？").setPositiveButton("确定", this::onHangupConfirmed).setNegativeButton("取消", null).show();
    }

    private void onHangupConfirmed(DialogInterface dialog, int which) {
        // This ends the call the same way the countdown reaching zero does, by sending status 2.
        actionListener.onStatusChanged(2);
    }

    /**
     * 关注对话框
     */
    private void showFollowDialog() {
        // The dialog gets the current call state, a 30 dp offset and the consultant set by
        // setConsultant; follow and unfollow both pass 1 to the controller.
        AVChatFollowDialog followDialog = new AVChatFollowDialog(context, state, AppUtils.getResources()
                .getDimensionPixelOffset(R.dimen.dp_30), consultBean, new SimpleFollowView.FollowListener() {
            @Override
            public void onFollow() {
                callController.follow(1);
            }

            @Override
            public void onUnfollow() {
                callController.unfollow(1);
            }
        });
        // The report button of the follow dialog starts a report (snapshot) through the controller.
        followDialog.setReportListener(this::reportPeer);
        followDialog.show();
    }

    final void reportPeer() {
        callController.takeSnapshot();
    }

    /**
     * 显示视频呼叫质量布局
     */
    private void showVideoQualityPopup(final TextView anchor) {

        // 先准备好弹框的数据
        if (qualityPopup == null) {
            // The popup, its list and its two options are built only on the first call and then
            // reused.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_pop_video_quality, null);

            //视频呼叫质量
            qualityListView = view.findViewById(R.id.lv_video_quality);
            qualityOptions = new ArrayList<>();
            qualityOptions.add("高清");
            qualityOptions.add("流畅");
            QualityAdapter adapter = new QualityAdapter(context,
                    qualityOptions);
            qualityListView.setAdapter(adapter);
            qualityPopup = new PopupWindow(view, AppUtils.getResources()
                    .getDimensionPixelOffset(R.dimen.dp_45), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focusable and outside-touchable with a background drawable lets a touch outside the
        // popup close it.
        qualityPopup.setFocusable(true);
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setBackgroundDrawable(new BitmapDrawable());
        int xPos = ((WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2 - qualityPopup.getWidth() / 2;

        AvLog.log("xPos:" + xPos);
        // Opens under the anchor, shifted 5 dp to the left.
        qualityPopup.showAsDropDown(anchor, -AppUtils.dpToPx(5), 0);
        // The item listener is set again on each show so that it captures the current anchor.
        qualityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AVChatParameters parameters = new AVChatParameters();
                // The choice is made by label text. 高清 sets quality 0 and sends control byte 102,
                // and any other option sets quality 1 and sends byte 100. Either way the anchor
                // label changes, and the parameters are applied to AVChatManager after the branch.
                if ("高清".equals(qualityOptions.get(position))) {
                    parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 0);
                    sendControlMessage((byte) 102);
                    anchor.setText(R.string.txt_video_quality_default);
                } else {
                    parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 1);
                    sendControlMessage((byte) 100);
                    anchor.setText(R.string.txt_video_quality_480);
                }
                AVChatManager.getInstance().setParameters(parameters);

                if (qualityPopup != null) {
                    qualityPopup.dismiss();
                }
            }
        });
    }

    private void sendControlMessage(byte command) {
        callController.sendControlCommand(command);
    }

    /**
     * 通话倒计时
     */
    class CallTimer extends CountDownTimer {

        public CallTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // updateCountdown runs first so the timer text is current when it is read back below.
            updateCountdown();

            //计时时长
            timerSeconds = Integer.parseInt(TimeUtils.timeTextToSeconds(timerText));
            AvLog.log("计时器时间=========" + timerSeconds);

            if (timerSeconds % 2 == 0) {
                callController.onCountdownTick();
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown(int timerSeconds) {
        // Before initialization this does nothing; otherwise it cancels both the countdown and the
        // gift cleanup timer.
        if (!initialized)
            return;
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
        if (giftTimer != null) giftTimer.cancel();
    }

    public void openChatOver(long callId, String payCustomerId) {
        // Any exception, such as a parse failure of the timer text, is printed and the end page is
        // not opened.
        try {
            OrderBean bean = new OrderBean();
            // A VIDEO state gives tradeType 2 and accountMsgType 2; any other state gives 1 and 4.
            bean.tradeType = state == AVChatState.VIDEO ? 2 : 1;
            bean.tradeStatus = 1;
            bean.endStatus = 0;
            bean.payCustomerId = payCustomerId;
            bean.gainCustomerId = TelnemexApp.customerId;
            bean.isThirdPay = 0;
            bean.callId = callId;
            bean.accountMsgType = state == AVChatState.VIDEO ? 2 : 4;
            bean.specialistFlag = 1;

            //通话时长
            bean.serveSecond = totalSeconds - Integer.parseInt(TimeUtils.timeTextToSeconds(timerText)) + "";
            bean.customerId = TelnemexApp.customerId;

            // The start time is the current time minus the served seconds, in milliseconds.
            long startTime = System.currentTimeMillis() - 1000L * (totalSeconds - Integer.parseInt(TimeUtils.timeTextToSeconds(timerText)));
            int tradeType = state == AVChatState.VIDEO ? 2 : 1;
            AVChatOverActivity.startWithOrder(context, bean, tradeType, startTime, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络是否稳定
     */
    public void setNetworkStable(boolean stable) {
    }

    //礼物相关
    /**
     * 显示礼物效果
     */
    public void showGift(GiftBean bean, String customerName) {
        // Rows are found by gift name, so the same gift from another sender adds to the existing
        // row and keeps the first sender's name.
        String tag = bean.giftName;
        View giflayout = giftContainer.findViewWithTag(tag);

        if (giflayout == null) {
            // With three or more rows, the older of the first two by last-send time is removed.
            // For example, tt0 1000 and tt1 2000 remove row 0. The removal is animated, so the row
            // stays until its out-animation ends.
            if (giftContainer.getChildCount() > 2) {
                CustomRoundView head0 = giftContainer.getChildAt(0).findViewById(R.id.crvheadimage);
                Long tt0 = (Long) head0.getTag();
                CustomRoundView head1 = giftContainer.getChildAt(1).findViewById(R.id.crvheadimage);
                Long tt1 = (Long) head1.getTag();

                if (tt0 > tt1) {
                    removeGiftAt(1);
                } else {
                    removeGiftAt(0);
                }
            }

            View giftlayout = obtainGiftView();
            giftlayout.setTag(tag);//设置tag

            CustomRoundView crvheadimage = (CustomRoundView) giftlayout.findViewById(R.id.crvheadimage);
            ImageView img_gift_pic = (ImageView) giftlayout.findViewById(R.id.img_gift_pic);

            LinearLayout llbg = (LinearLayout) giftlayout.findViewById(R.id.ll_bg);
            TextView txt_user_name = (TextView) giftlayout.findViewById(R.id.txt_user_name);
            TextView txt_gift_name = (TextView) giftlayout.findViewById(R.id.txt_gift_name);

            txt_user_name.setText(DateTextUtils.maskName(customerName));
            txt_gift_name.setText(DateTextUtils.maskName(customerName) + "给你赠送了礼物" + bean.giftName);

            ImageLoader2.loadBitmap(context, bean.giftImage, img_gift_pic);

            MagicTextView giftnum = (MagicTextView) giftlayout.findViewById(R.id.giftNum);
            giftnum.setText("x" + 1);

            // The head image's tag holds the last send time, which the eviction above and the
            // cleanup timer compare; the count's tag holds the running count, starting at 1.
            crvheadimage.setTag(System.currentTimeMillis());
            giftnum.setTag(1);

            giftContainer.addView(giftlayout);
            giftContainer.invalidate();

            // The row background slides in from 500 px to the left over 500 ms, the picture fades
            // and slides in after a 300 ms delay, and the count bounces once the whole set ends.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(llbg, "translationX", -500, 0);
            animator1.setDuration(500);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(img_gift_pic, "alpha", 0f, 1f);
            animator2.setStartDelay(300);
            animator2.setDuration(500);

            ObjectAnimator animator3 = ObjectAnimator.ofFloat(img_gift_pic, "translationX", -500, 0);
            animator3.setStartDelay(300);
            animator3.setDuration(500);

            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animator1).with(animator2).with(animator3);

            animSet.start();
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scaleAnimator.start(giftnum);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } else {
            // A repeat send bumps the count stored in the tag and refreshes the last-send time,
            // which keeps the cleanup timer from removing the row for another 3 s, then bounces
            // the count.
            CustomRoundView head1 = giflayout.findViewById(R.id.crvheadimage);
            MagicTextView giftnum = giflayout.findViewById(R.id.giftNum);
            Integer giftCount = (Integer) giftnum.getTag() + 1;
            giftnum.setText("x" + giftCount);
            giftnum.setTag(giftCount);

            head1.setTag(System.currentTimeMillis());
            scaleAnimator.start(giftnum);
        }

    }

    /**
     * One instance is shared by every gift count, so only one bounce runs at a time. Starting a
     * new one drops the old set's listeners and ends it, which snaps the old view to its final
     * scale.
     */
    public class ScaleBounceAnimator {
        private Animator animator = null;

        public void start(View view) {
            if (animator != null) {
                animator.removeAllListeners();
                animator.end();
                animator.cancel();
            }

            // The count shrinks from 2.2× through 0.8× to its normal size over 200 ms, with an
            // overshoot at the end.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 2.2f, 0.8f, 1.0f);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 2.2f, 0.8f, 1.0f);

            AnimatorSet scaleAnimatorSet = new AnimatorSet();
            animator = scaleAnimatorSet;
            scaleAnimatorSet.setDuration(200);
            scaleAnimatorSet.setInterpolator(new OvershootInterpolator());
            scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            scaleAnimatorSet.start();
        }
    }

    private View obtainGiftView() {
        View view;
        if (recycledGiftViews.size() <= 0) {
            // A newly inflated row gets wrap-content size and a top margin of 10 px.
            view = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            view.setLayoutParams(params);

            giftContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    recycledGiftViews.add(v);
                }
            });
        } else {
            // Otherwise the first pooled view is taken and removed from the pool.
            view = recycledGiftViews.get(0);
            recycledGiftViews.remove(view);

        }
        return view;
    }

    /**
     * 设置专家信息
     */
    public void setConsultant(ConsultBean consultant) {
        // The consultant is kept for the follow dialog, and the photo is loaded into both the
        // accept icon and the calling icon.
        consultBean = consultant;
        ImageLoader2.loadImage(consultant.photo, acceptIcon);

        acceptNicknameText.setText(consultant.nickName);//被叫接听页面，显示专家名字

        ImageLoader2.loadImage(consultant.photo, callingIcon);//主叫等待接听


        // A non-blank remark name is shown on both pages; otherwise the masked nickname is shown,
        // which replaces the plain nickname set above.
        if (!DateTextUtils.isBlank(consultant.remarkName)) {
            callingNameText.setText(consultant.remarkName);//主叫，显示备注名
            acceptNicknameText.setText(consultant.remarkName);//被叫接听页面，显示备注名
        } else {

            callingNameText.setText(DateTextUtils.maskName(consultant.nickName));
            acceptNicknameText.setText(DateTextUtils.maskName(consultant.nickName));
        }


    }

    /**
     * 通话时长
     */
    public int getDurationSeconds() {
        // For example, with totalSeconds 300 and a display worth 240, this returns 60.
        int useTime = Integer.parseInt(TimeUtils.timeTextToSeconds(timerText));
        // This subtracts from totalSeconds, the length the countdown started from, which is the
        // remaining time of an earlier call when one was used, as openChatOver's serveSecond does.
        return totalSeconds - useTime;
    }

    /**
     * 利用定时器清除礼物，清除最长久未更新的礼物
     */
    private void startGiftCleanupTimer() {
        // This runs every 3 s, starting at once, and reads the gifts on the UI thread. Each run
        // removes at most one gift that has gone 3 s or more without a new send.
        TimerTask task = new TimerTask() {
            public void run() {
                // The TimerTask runs on the timer's own thread, so the view work is posted to
                // giftContainer's UI thread.
                giftContainer.post(() -> {
                    int childCount = giftContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = giftContainer.getChildAt(i);
                        CustomRoundView head = view.findViewById(R.id.crvheadimage);
                        // This is the last-send time that showGift stored as a Long.
                        Long lastTime = (Long) head.getTag();

                        //超过3秒没有人赠送
                        if (System.currentTimeMillis() - lastTime >= 3 * 1000) {
                            removeGiftAt(i);
                            break;
                        }
                    }
                });
            }
        };
        // stopCountdown cancels the timer.
        giftTimer = new Timer(true);
        // A daemon timer runs the task at once and then every 3000 ms.
        giftTimer.schedule(task, 0, 3 * 1000);
    }

    private void removeGiftAt(final int index) {
        // The child is captured now, so a later shift in indexes does not change which row this
        // removal takes out.
        final View view = giftContainer.getChildAt(index);

        // Each call gets its own out-animation and listener, so removals that overlap each remove
        // the child captured now when its animation ends.
        final Animation outAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.gift_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                giftContainer.removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The context is cast to Activity here, so the Context passed to the constructor must be
        // an Activity for gift removal to work.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.startAnimation(outAnimation);
                }
            });
        }

    }
}
