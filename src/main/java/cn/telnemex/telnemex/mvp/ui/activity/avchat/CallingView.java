/*
 * Drives the on-screen part of a voice or video consultation call, from the waiting screen through
 * the timed call to the order screen. The owner feeds it states through setCallState, prices
 * through updatePrice and gifts through showGift, and button presses go out through the
 * AVChatCallListener or the AVChatCallController passed to the constructor. A one-shot
 * java.util.Timer posts a no-answer timeout 25 seconds after construction unless the call connects
 * first; once connected, a CountDownTimer lowers remainingTime each second and ends the call at
 * zero. A second Timer trims the gift rows every 3 seconds, and stopCountDown cancels all three
 * timers. An outgoing calling state must come before VIDEO or AUDIO, because that is where
 * remainingTime gets its starting value.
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
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;
import cn.telnemex.telnemex.common.widget.dialog.AVChatSpecInfoDialog;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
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
import com.gongwen.marqueen.SimpleMF;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles clicks for the views wired in initViews, dispatching on the view id.
 */
public class CallingView implements View.OnClickListener {
    private View rootView; //整个布局
    private Context context;
    private View requestRoot;
    private View callingRoot;
    private TextView timerText;
    private TextView descText;
    private ImageView requestAvatar;
    private AVChatCallListener callListener;
    private AVChatCallController callController;
    private CallTimer countDownTimer;
    /**
     * Seconds read back from the timer text on each tick; only whether it is even is used, to run
     * the network check on every other tick.
     */
    private int displaySeconds;
    private AVChatState callState;

    private LinearLayout giftContainer;
    private TranslateAnimation giftInAnim;
    private GiftScaleAnimator giftScaleAnim;
    private ImageView calleeIcon;
    private TextView netUnstableText;
    private View bottomSwitchLayout;
    /**
     * Amount left after the start price. updatePrice sets it, gifts and deductBalance lower it,
     * addBalance raises it, and the gift button hands it to the listener.
     */
    private double pendingCost;
    private int stateCode = 0;
    private View sendGiftButton;
    private View switchCameraButton;
    private ImageView changeVoiceButton;
    private ImageView closeCameraButton;
    private boolean isBackCamera;
    private boolean cameraOff;
    private boolean voiceChanged;

    private TextView hangUpText;
    private TextView videoQualityText;
    private TokenBean token;
    private TextView nicknameText;
    private TextView feeText;
    private TextView nameText;

    private PopupWindow qualityPopup;
    private ArrayList<String> qualityList;
    private ListView qualityListView;
    private SpecHomePageBean specHomePage;
    private TextView leftTimeAlarmText;
    private SimpleDateFormat timeFormat;
    /**
     * Seconds the countdown started from, set by updateBillingText; the order's served time and
     * getCallDuration subtract from it.
     */
    private int initialDuration;
    /**
     * Start time from the token for the call type; it stays 0 when a leftover duration from an
     * earlier call is used instead.
     */
    private int totalDuration;
    /**
     * Seconds left; seeded by updateBillingText and lowered by one in each updateTimerText call.
     */
    private int remainingTime;
    /**
     * Leftover seconds from an earlier call, passed in as leftTime; a value above 0 replaces the
     * token's start time.
     */
    private int previousDuration;
    private TextView abnormalText;
    /**
     * Pool that obtainGiftView takes a row view from before it inflates a new one.
     */
    private List<View> recycledGiftViews = new ArrayList<>();
    private int counter = 0;
    private boolean initialized = false;
    private boolean reconnecting = false;
    /**
     * Daemon timer of startGiftCleanup; cancelled in stopCountDown.
     */
    private Timer giftTimer;


    /**
     * 自动挂断计时器
     */
    private boolean timerStopped = false;
    /**
     * Daemon timer for the one-shot no-answer timeout. Once stopCallTimer cancels it, it cannot
     * schedule again, so each instance runs at most one timeout.
     */
    private Timer timer = new Timer(true);
    private int tickCount = 0;
    private TimerTask timerTask;
    /**
     * Returned by isTimeout; set only when tickCount reaches 20.
     */
    private boolean timeoutReached = false;


    private boolean flag ;

    /**
     * Runs on the thread that built this object, where the timer task posts its message. It
     * reports status 19 to the listener and stops the no-answer timer; the message code 2001 is
     * not read.
     */
    private Handler timeoutHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AvLog.log("超时结束视频");
            if (callListener != null) callListener.onStatusChanged(19);
            stopCallTimer();
        }
    };
    private SimpleMarqueeView marqueeView;
    /**
     * Shown in turn by the marquee while waiting; startMarquee loads them.
     */
    private final List<String> tips = Arrays.asList(
            "耐心等待一下，专家可能正在准备哦。", "你可以先通过“文字咨询”与专家联系，打赏小礼物回复更快哦！");

    /**
     * 打开计时器
     */
    private void startCallTimer() {
        AvLog.log("开始计时间");
        // The task runs once, 25 seconds after scheduling. If stopCallTimer has run by then,
        // timerStopped makes it return without posting the timeout.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                if (tickCount == 20) {
                    timeoutReached = true;
                }
                if (timerStopped) return;
                timeoutHandler.sendEmptyMessage(2001);
            }
        };
        timer.schedule(timerTask, 25 * 1000);
    }

    public void stopCallTimer() {
        // Set before cancelling, so a task that is already running sees it and does not post the
        // timeout. Exceptions from cancelling are swallowed, so this can be called again from
        // setCallState and stopCountDown.
        timerStopped = true;
        AvLog.log("结束计时");
        try {
            if (timer != null) timer.cancel();
            if (timerTask != null) timerTask.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Views are looked up and wired before the no-answer timer starts, so the timeout cannot fire
     * before the views exist. leftTime becomes previousDuration, which later decides the billing
     * text.
     */
    public CallingView(Context context, View rootView, AVChatCallListener callListener, AVChatCallController callController, boolean flag, boolean isCloseCamera, boolean isChangeVoice, TokenBean token, int leftTime) {
        this.context = context;
        this.rootView = rootView;
        this.callListener = callListener;
        this.callController = callController;
        this.flag = flag;
        this.cameraOff = isCloseCamera;
        this.voiceChanged = isChangeVoice;
        this.token = token;
        this.previousDuration = leftTime;
        initViews();
        startCallTimer();
    }

    private void initViews() {
        // Runs once per instance. With no root view nothing is wired and initialized stays false,
        // which also makes stopCountDown return at once.
        if (initialized || rootView == null) return;

        giftContainer = rootView.findViewById(R.id.avchat_calling_giltcontainer);
        requestRoot = rootView.findViewById(R.id.avchat_request_root);
        callingRoot = rootView.findViewById(R.id.avchat_calling_root);
        timerText = rootView.findViewById(R.id.avchat_calling_timer);
        calleeIcon = rootView.findViewById(R.id.avchat_calling_icon);

        View llspecinfo = rootView.findViewById(R.id.act_avchat_calling_specinfo_ll);

        requestAvatar = rootView.findViewById(R.id.avcht_request_specialist_icon);
        nicknameText = rootView.findViewById(R.id.avchat_request_layout_nickname);
        nameText = rootView.findViewById(R.id.avchat_calling_name);
        netUnstableText = rootView.findViewById(R.id.avchat_calling_netunstable);
        marqueeView = rootView.findViewById(R.id.simpleMarqueeView);
        descText = rootView.findViewById(R.id.avchat_request_layout_des);
        feeText = rootView.findViewById(R.id.avchat_request_layout_feetv);

        ImageView callingButton = rootView.findViewById(R.id.avchat_video_logout);
        hangUpText = rootView.findViewById(R.id.txt_invited_hang_up);
        videoQualityText = rootView.findViewById(R.id.txt_video_quality);
        TextView rechargeText = rootView.findViewById(R.id.avchat_calling_recharge);
        leftTimeAlarmText = rootView.findViewById(R.id.avchat_left_time_alarmtip);
        abnormalText = rootView.findViewById(R.id.avchat_request_abnormal_tv1);

        rechargeText.setOnClickListener(this);
        hangUpText.setOnClickListener(this);
        videoQualityText.setOnClickListener(this);
        callingButton.setOnClickListener(this);

        // 底部开关
        bottomSwitchLayout = rootView.findViewById(R.id.avchat_calling_bottom_switch_ll);
        closeCameraButton = bottomSwitchLayout
                .findViewById(R.id.avchat_close_camera);
        switchCameraButton = bottomSwitchLayout
                .findViewById(R.id.avchat_calling_switch_camera);
        changeVoiceButton = bottomSwitchLayout
                .findViewById(R.id.avchat_calling_change_voice);
        sendGiftButton = bottomSwitchLayout
                .findViewById(R.id.avchat_calling_send_gift);

        closeCameraButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        changeVoiceButton.setOnClickListener(this);
        sendGiftButton.setOnClickListener(this);

        llspecinfo.setOnClickListener(this);

        // Needs the four bottom buttons found above.
        initButtonStates();

        // Set before initAnimations, which starts the gift cleanup timer.
        initialized = true;
        initAnimations();
    }


    private void initButtonStates() {
        // Selected states mirror the flags passed to the constructor. The camera starts counted as
        // the back one, with the switch button unselected.
        changeVoiceButton.setSelected(voiceChanged);
        closeCameraButton.setSelected(this.cameraOff);
        switchCameraButton.setSelected(false);
        isBackCamera = true;
    }


    public void updatePrice(String price) {
        // The start price for the call type is taken off the price string. For example, a price of
        // "30" on a video call with a video start price of 20 gives 10. Any state but VIDEO uses
        // the audio price, and a string Double cannot parse throws NumberFormatException.
        if (callState == AVChatState.VIDEO) {
            pendingCost = Double.parseDouble(price) - token.vedioStartPrice;
        } else {
            pendingCost = Double.parseDouble(price) - token.audioStartPrice;
        }
    }


    private void updateBillingText() {
        // The call type in the texts comes from the controller, while totalDuration below is
        // picked from callState by AVChatState.isVideo.
        boolean isVideo = callController.getCallType() == AVChatType.VIDEO.getValue();

        // A leftover time above 0 replaces the token's start time. For example, 130 seconds shows
        // as 2 minutes and 10 seconds, while 45 shows as seconds only.
        if (previousDuration > 0) {
            abnormalText.setVisibility(View.VISIBLE);
            int minutes = previousDuration / 60;
            int seconds = previousDuration % 60;
            if (minutes > 0)
                feeText.setText("你上次的剩余咨询时长为" + minutes + "分" + seconds + "秒");
            else
                feeText.setText("你上次的剩余咨询时长为" + seconds + "秒");

            remainingTime = previousDuration;
            initialDuration = previousDuration;

        } else {
            // Minutes come from integer division of the token's seconds, so 330 seconds shows as 5
            // minutes.
            feeText.setText((isVideo ? "视频" : "语音") + "咨询时长" + (isVideo ? token.vedioStartTime / 60 : token.audioStartTime / 60) + "分钟，咨询费用" + (isVideo ? token.vedioStartPrice : token.audioStartPrice) + "聊币");
            totalDuration = AVChatState.isVideo(callState) ? token.vedioStartTime : token.audioStartTime;
            remainingTime = totalDuration;
            initialDuration = totalDuration;
        }
        descText.setText("正在为你" + (isVideo ? "视频" : "语音") + "接通");
    }


    private void initAnimations() {
        // Starts the gift cleanup timer, which runs from construction until stopCountDown.
        giftInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
        giftScaleAnim = new GiftScaleAnimator();

        startGiftCleanup();
    }

    /**
     * Switches the screen for the given call state. Only the outgoing states call
     * updateBillingText, so one of them must come before VIDEO or AUDIO for the countdown to start
     * from the right time. States not listed only update callState.
     */
    public void setCallState(AVChatState state) {
        this.callState = state;

        switch (state) {
            case OUTGOING_VIDEO_CALLING:
            case OUTGOING_AUDIO_CALLING:
                callingRoot.setVisibility(View.GONE);
                requestRoot.setVisibility(View.VISIBLE);
                stopRinging();
                showStatus(R.string.avchat_wait_recieve);
                updateBillingText();
                break;
            case VIDEO_CONNECTING:
            case AUDIO_CONNECTING:
                showStatus(R.string.avchat_connecting);

                break;
            case VIDEO:
            case AUDIO:
                // The call is connected, so the no-answer timeout is stopped first. The camera-off
                // choice from the constructor is then applied through the controller, and the
                // countdown starts from remainingTime.
                stopCallTimer();

                if (cameraOff) callController.setCameraOff(cameraOff);
                requestRoot.setVisibility(View.GONE);
                callingRoot.setVisibility(View.VISIBLE);

                reconnecting = false;
                startCountDown();
                onRemoteVideoChanged(false);
                // Audio calls hide the camera and quality controls and show a background image.
                if (state == AVChatState.AUDIO)
                    showAudioOnlyLayout();
                break;
            case INCOMING_VIDEO_CALLING:
            case INCOMING_AUDIO_CALLING:
                stopRinging();
                showStatus(R.string.avchat_video_call_request);
                break;
        }

    }

    private void startCountDown() {
        // remainingTime is in seconds. For 600, the timer runs 600000 ms with one tick per second.
        countDownTimer = new CallTimer(remainingTime * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * Its onFinish does nothing: the end of the call is raised from updateTimerText when
     * remainingTime reaches 0.
     */
    class CallTimer extends CountDownTimer {
        public CallTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows the time, then reads the shown text back into seconds. An even value runs the
            // controller's network check, so the check happens about every other second.
            updateTimerText();

            displaySeconds = Integer.parseInt(TimeUtils.timeTextToSeconds(timerText));
            AvLog.log("计时器时间=========" + displaySeconds);

            if (displaySeconds % 2 == 0) callController.checkNetwork();
        }

        @Override
        public void onFinish() {

        }
    }

    private void updateTimerText() {

        if (timeFormat == null) timeFormat = new SimpleDateFormat("mm:ss");
        // remainingTime is shown before it is lowered. For example, 125 shows "02:05" and leaves
        // 124. The value is read as milliseconds since the epoch and formatted as minutes and
        // seconds.
        String timeText = timeFormat.format(new Date(remainingTime * 1000));
        timerText.setText(timeText);
        remainingTime--;
        // From 179 down to 1 second left, the timer turns red and the alarm tip shows, tagged "1".
        // At 0 the text is forced to 00:00 and status 2 is reported, the same code a confirmed
        // hang-up sends.
        if (remainingTime < 3 * 60 & remainingTime > 0) {
            timerText.setTextColor(AppUtils.getColor(R.color.red));
            leftTimeAlarmText.setVisibility(View.VISIBLE);
            leftTimeAlarmText.setTag("1");
        } else if (remainingTime <= 0) {
            timerText.setText("00:00");
            callListener.onStatusChanged(2);

        }
    }

    private void stopRinging() {
        callController.stopRinging();
    }

    @SuppressWarnings("unused")
    private void showStatus(int resid) {
    }

    @SuppressWarnings("deprecation")
    private void showAudioOnlyLayout() {
        closeCameraButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        videoQualityText.setVisibility(View.GONE);
        callingRoot.setBackgroundResource(R.drawable.timg);
    }

    /**
     * Each toggle flips its local flag and selected state before reporting, so the listener gets
     * the new value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_avchat_calling_specinfo_ll:
                showSpecInfoDialog();
                break;
            case R.id.avchat_calling_recharge:
                callListener.onCallCanceled();
                break;
            case R.id.txt_video_quality:
                showVideoQualityPopup(videoQualityText);
                break;

            case R.id.avchat_video_logout:
                showHangUpDialog();
                break;

            case R.id.avchat_calling_change_voice:
                // The toast reflects the state being left; the new flag goes to onVideoToggled.
                if (voiceChanged) {
                    AppUtils.showToast("变声已关闭");
                } else {
                    AppUtils.showToast("变声已开启");
                }
                changeVoiceButton.setSelected(!voiceChanged);
                voiceChanged = !voiceChanged;
                callListener.onVideoToggled(voiceChanged);
                break;

            case R.id.avchat_close_camera:
                // The toast reflects the state being left; the new camera-off flag goes to
                // onMuteChanged.
                if (cameraOff) {
                    AppUtils.showToast("摄像头已开启");
                } else {
                    AppUtils.showToast("摄像头已关闭");
                }
                closeCameraButton.setSelected(!cameraOff);
                cameraOff = !cameraOff;
                callListener.onMuteChanged(cameraOff);
                break;

            case R.id.avchat_calling_switch_camera:

                // isBackCamera starts true, so the first press shows the rear-camera toast and
                // selects the button. The press is reported through onCallTimeout.
                if (isBackCamera) {
                    AppUtils.showToast("已切换成后置摄像头");
                } else {
                    AppUtils.showToast("已切换成前置摄像头");
                }

                switchCameraButton.setSelected(isBackCamera);
                isBackCamera = !isBackCamera;

                callListener.onCallTimeout();

                break;

            case R.id.avchat_calling_send_gift:
                // 打开送礼物面板
                callListener.onAudioLevel(pendingCost);
                break;

            case R.id.txt_invited_hang_up:
                // Status 20 is sent from the hang-up control on the waiting screen.
                callListener.onStatusChanged(20);
                break;


            default:
                break;
        }

    }

    /**
     * Only the positive button reports; cancel just closes the dialog.
     */
    private void showHangUpDialog() {
        new AlertDialog.Builder(context)
                .setTitle("结束通话")
                .setMessage("你将结束本次通话？")
                .setPositiveButton("确定", this::onHangUpConfirmed)
                .setNegativeButton("取消", null)
                .show();

    }

    final void onHangUpConfirmed(DialogInterface dialog, int which) {
        // Status 2, the same code the countdown sends when time runs out.
        callListener.onStatusChanged(2);
    }

    /**
     * specHomePage is null here if setSpecialist has not run or was given null. Follow and
     * unfollow both pass 0 to the controller, and the report button goes to reportPeer.
     */
    private void showSpecInfoDialog() {
        // 展示专家信息
        AVChatSpecInfoDialog dialog = new AVChatSpecInfoDialog(context, callState, AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_30),
                specHomePage, new SimpleFollowView.FollowListener() {
            @Override
            public void onFollow() {
                callController.follow( 0);
            }

            @Override
            public void onUnfollow() {
                callController.unfollow( 0);
            }
        });
        dialog.setReportListener(this::reportPeer);
        dialog.show();
    }

    /** The report button of the specialist card: a report starts with a snapshot of the call. */
    final void reportPeer() {
        callController.takeSnapshot();
    }

    private void showVideoQualityPopup(final TextView anchor) {
        // The popup and its two-entry list are built on the first open and reused on later opens.
        if (qualityPopup == null) {
            View contentView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.layout_pop_video_quality, null);
            qualityListView = contentView
                    .findViewById(R.id.lv_video_quality);
            qualityList = new ArrayList<>();
            qualityList.add("高清");
            qualityList.add("流畅");
            QualityAdapter qualityAdapter = new QualityAdapter(context,
                    qualityList);
            qualityListView.setAdapter(qualityAdapter);
            qualityPopup = new PopupWindow(contentView,
                    AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_45),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 设置好参数之后再show
        qualityPopup.setFocusable(true);
        qualityPopup.setOutsideTouchable(true);
        qualityPopup.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - qualityPopup.getWidth() / 2;
        AvLog.log("xPos:" + xPos);

        // Shown below the anchor, shifted 5 dp to the left.
        qualityPopup.showAsDropDown(anchor,
                -AppUtils.dpToPx(5), 0);

        // The item listener is set again on each open, replacing the last one, and captures this
        // open's anchor.
        qualityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                AVChatParameters parameters = new AVChatParameters();
                // The choice is matched by its text. The first entry sets video quality 0 and
                // sends command 102; any other entry sets 1 and sends 100. The anchor's label
                // changes to match, and the parameters go to the AVChatManager instance.
                if ("高清".equals(qualityList.get(position))) {
                    parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY,
                            0);
                    sendCallCommand((byte) 102);
                    anchor.setText(R.string.txt_video_quality_default);

                } else {
                    parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY,
                            1);
                    sendCallCommand((byte) 100);
                    anchor.setText(R.string.txt_video_quality_480);

                }
                AVChatManager.getInstance().setParameters(parameters);
                if (qualityPopup != null)
                    qualityPopup.dismiss();

            }
        });
    }

    private void sendCallCommand(byte cmd) {
        callController.sendCommand(cmd);
    }

    /**
     * callEndedCode is not used. Cancels the countdown, the no-answer timer and the gift cleanup
     * timer.
     */
    public void stopCountDown(int callEndedCode) {
        // Does nothing before initViews has finished.
        if (!initialized)
            return;

        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;

        // The no-answer timer is stopped here too, for a call that ends before it connects.
        stopCallTimer();
        if (giftTimer != null) giftTimer.cancel();
    }

    public void startMarquee() {
        // A new factory is made on each call, and the tips become the marquee's data.
        SimpleMF<String> marqueeFactory = new SimpleMF<>(context);
        marqueeFactory.setData(tips);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
    }

    /**
     * Builds the order for the finished call and opens AVChatOverActivity with it. Any exception,
     * such as timer text that does not parse, is caught and printed, and then no screen opens.
     */
    public void finishCallAndOpenOrder(long callId, String gainCustomerId) {

        try {

            //确定订单类型
            OrderBean orderBean = new OrderBean();
            // Type codes are 2 for video and 1 otherwise; accountMsgType uses 2 and 4 the same
            // way. Any state but VIDEO counts as voice.
            orderBean.tradeType = callState == AVChatState.VIDEO ? 2 : 1;  //1语音 2视频
            orderBean.tradeStatus = 1;
            orderBean.endStatus = 0;
            orderBean.gainCustomerId = gainCustomerId; //接收方
            orderBean.payCustomerId = TelnemexApp.customerId;//请求方
            orderBean.isThirdPay = 0;
            orderBean.callId = callId;
            orderBean.accountMsgType = (callState == AVChatState.VIDEO) ? 2 : 4;
            orderBean.specialistFlag = 0;
            // Served seconds are the start duration less the seconds shown. For example, 600 at
            // the start and 450 read from the text give "150".
            orderBean.serveSecond = initialDuration - Integer.parseInt(TimeUtils.timeTextToSeconds(timerText)) + "";
            orderBean.customerId = TelnemexApp.customerId;
            int audioOrVedio = callState == AVChatState.VIDEO ? 2 : 1;  //类型 (1 语音通话  2 视频通话 )

            AvLog.log("请求方id====" + orderBean.payCustomerId + "接收方id====" + orderBean.gainCustomerId + "交易Id====" + orderBean.callId);
            long finishTime = System.currentTimeMillis();
            // The start time is worked out from the current time minus the served seconds.
            long startTime = finishTime - 1000L * (initialDuration - Integer.parseInt(TimeUtils.timeTextToSeconds(timerText)));
            AVChatOverActivity.startWithOrder(context, orderBean, audioOrVedio, startTime, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows or updates one row per gift, keyed by gift name in the row's tag. The avatar view's
     * tag holds the time the row last changed, and the count view's tag holds the count. The
     * cleanup timer and the eviction below both read the time tag.
     */
    public void showGift(GiftBean gift, String price) {

        // The gift's price string is taken off pendingCost; Float.parseFloat throws if the string
        // is not a number.
        pendingCost -= Float.parseFloat(gift.giftPrice);

        String giftName = gift.giftName;

        View giftView = giftContainer.findViewWithTag(giftName);

        // 如果该礼物没显示过，创建新的view并添加
        if (giftView == null) {
            // With three or more rows shown, the older of the first two, judged by last-change
            // time, slides out before the new row is added.
            if (giftContainer.getChildCount() > 2) {

                long longTime1 = (Long) ((CustomRoundView) giftContainer.getChildAt(0).findViewById(R.id.crvheadimage)).getTag();
                long longTime2 = (Long) ((CustomRoundView) giftContainer.getChildAt(1).findViewById(R.id.crvheadimage)).getTag();
                if (longTime1 > longTime2) {
                    removeGiftAt(1);
                } else {
                    removeGiftAt(0);
                }
            }

            giftView = obtainGiftView();
            giftView.setTag(giftName);

            CustomRoundView civImg = (CustomRoundView) giftView.findViewById(R.id.crvheadimage);
            ImageView giftImage = (ImageView) giftView.findViewById(R.id.img_gift_pic);
            LinearLayout ll_bg = (LinearLayout) giftView.findViewById(R.id.ll_bg);
            TextView txt_user_name = (TextView) giftView.findViewById(R.id.txt_user_name);
            TextView txt_gift_name = (TextView) giftView.findViewById(R.id.txt_gift_name);

            // The price argument is shown as the user name text and in the gift line.
            txt_user_name.setText(price);
            txt_gift_name.setText("你给" + price + "赠送了礼物" + gift.giftName);
            ImageLoader2.loadBitmap(this.context, gift.giftImage, giftImage);
            final MagicTextView giftNum = (MagicTextView) giftView.findViewById(R.id.giftNum);
            giftNum.setText("x" + 1);
            civImg.setTag(System.currentTimeMillis());
            giftNum.setTag(1);
            giftContainer.addView(giftView);
            giftContainer.invalidate();
            // The row slides in from 500 px to the left over 500 ms. The picture fades and slides
            // in 300 ms later, and the count pops when the set ends.
            ObjectAnimator ll_move = ObjectAnimator.ofFloat(ll_bg, "translationX", -500, 0);
            ll_move.setDuration(500);
            ObjectAnimator img_apha = ObjectAnimator.ofFloat(giftImage, "alpha", 0, 1);
            img_apha.setStartDelay(300);
            img_apha.setDuration(500);
            ObjectAnimator img_move = ObjectAnimator.ofFloat(giftImage, "translationX", -500, 0);
            img_move.setStartDelay(300);
            img_move.setDuration(500);
            final AnimatorSet set = new AnimatorSet();
            set.play(ll_move).with(img_apha).with(img_move);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    giftScaleAnim.start(giftNum);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


        } else {
            CustomRoundView civImg = (CustomRoundView) giftView.findViewById(R.id.crvheadimage);
            MagicTextView giftNum = (MagicTextView) giftView.findViewById(R.id.giftNum);
            // The same gift again raises the count in the tag by one, so x2 becomes x3. The row's
            // time tag is refreshed, so cleanup keeps the row for at least 3 more seconds.
            int num = (int) giftNum.getTag() + 1;
            giftNum.setText("x" + num);
            giftNum.setTag(num);
            civImg.setTag(System.currentTimeMillis());
            giftScaleAnim.start(giftNum);
        }

    }

    /**
     * Reuses the first pooled view if there is one, else inflates a gift row with a 10 px top
     * margin. A pooled view is removed from the pool before it is returned.
     */
    private View obtainGiftView() {
        View view = null;
        if (recycledGiftViews.size() <= 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gift, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            view.setLayoutParams(params);

            giftContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewDetachedFromWindow(View v) {
                    recycledGiftViews.add(v);
                }

                @Override
                public void onViewAttachedToWindow(View v) {

                }
            });
        } else {
            view = recycledGiftViews.get(0);
            recycledGiftViews.remove(view);
        }
        return view;
    }

    /**
     * The view at the index is captured now and that same view is removed when the out-animation
     * ends. Each call gets its own out-animation and listener, so overlapping removals each remove
     * their own view.
     */
    private void removeGiftAt(final int index) {
        final View giftView = giftContainer.getChildAt(index);
        final Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                giftContainer.removeView(giftView);
            }
        });
        // Starts the animation on the UI thread. The context must be an
        // Activity, or the cast throws.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    giftView.startAnimation(outAnimation);
                }
            });
        }

    }

    public void onRemoteVideoChanged(boolean isOpen) {
    }

    public void setSpecialist(SpecHomePageBean entity) {

        this.specHomePage = entity;
        // The entity is stored even when null, and then no text or image changes. Both the waiting
        // screen and the calling screen get the name and photo.
        if (specHomePage != null) {
            ImageLoader2.loadImage(entity.customerspecialist.spePhoto, requestAvatar);
            nicknameText.setText(entity.customerspecialist.speName);
            ImageLoader2.loadImage(entity.customerspecialist.spePhoto, calleeIcon);
            nameText.setText(entity.customerspecialist.speName);
        }
    }

    public boolean isTimeout() {
        return timeoutReached;
    }

    public void deductBalance(int giftPrice) {
        // Same pendingCost that the gift button hands to the listener.
        pendingCost -= giftPrice;
    }

    public void addBalance(int giftPrice) {
        pendingCost += giftPrice;
    }

    /** Seconds talked so far: each tick shows the time left, then counts it down. */
    public int getCallDuration() {
        // For example, starting from 600, after three ticks (600, 599 and 598 shown) remainingTime
        // is 597 and this returns 2.
        return Math.max(0, initialDuration - remainingTime - 1);
    }

    public int remainingSeconds() {
        // The token's start time less the seconds shown. For example, 600 with 450 shown gives
        // 150.
        return totalDuration - Integer.parseInt(TimeUtils.timeTextToSeconds(timerText));
    }

    /**
     * Every 3 seconds, on a Timer cancelled in stopCountDown, removes at most one row idle
     * for 3 seconds or more. It reads the child views on the UI thread.
     */
    private void startGiftCleanup() {

        TimerTask cleanupTask = new TimerTask() {
            @Override
            public void run() {

                giftContainer.post(() -> {
                    int giftCount = giftContainer.getChildCount();
                    for (int i = 0; i < giftCount; i++) {
                        View giftView = giftContainer.getChildAt(i);

                        CustomRoundView civImg = (CustomRoundView) giftView.findViewById(R.id.crvheadimage);

                        // The tag is the last-change time set by showGift, so a row shown at time
                        // t is removed by the first check at t plus 3 seconds or later. The break
                        // leaves later rows for the next run.
                        long lastTime = (long) civImg.getTag();
                        if (System.currentTimeMillis() - lastTime >= 3000) {
                            removeGiftAt(i);
                            break;
                        }
                    }
                });
            }
        };

        giftTimer = new Timer(true);
        // The first run is at once, then every 3 seconds on a daemon thread. The work itself is
        // posted to the container's thread.
        giftTimer.schedule(cleanupTask, 0, 3000);

    }

    /**
     * One shared instance pops the count of any row. Starting a pop ends the one before, so only
     * the newest pop plays.
     */
    public class GiftScaleAnimator {
        private Animator currentAnimator = null;

        public void start(View target) {
            // Listeners are removed first, so ending the old animator does not fire them; end
            // jumps its target to the final scale.
            if (currentAnimator != null) {
                currentAnimator.removeAllListeners();
                currentAnimator.end();
                currentAnimator.cancel();
            }

            // Scale goes from 2.2 down to 0.8 and back to 1 over 200 ms, with overshoot.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 2.2f, 0.8f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 2.2f, 0.8f, 1);

            AnimatorSet animatorSet = new AnimatorSet();
            currentAnimator = animatorSet;
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }
    }

}
