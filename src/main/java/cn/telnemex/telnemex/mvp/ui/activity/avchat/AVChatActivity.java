/*
 * Hosts a voice or video call. start and launch write the call's parameters into the intent,
 * AVChatPresenter reads them back in initCallSource, and initData then either starts the call or
 * closes the page. Outgoing calls carry the peer account, pre-call options, token, balance text
 * and served seconds. Incoming calls carry the SDK's AVChatData and open in a new task. While the
 * page lives it relays resume, the in-call text box and payment results to the presenter.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.di.DaggerAVChatComponent;
import cn.telnemex.telnemex.di.module.BaseModule;
import cn.telnemex.telnemex.mvp.contract.PayContract;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.presenter.AVChatPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * The voice/video call screen. Outgoing calls come from the chat (start), incoming ones from
 * AVChatProfile (launch); AVChatPresenter reads the extras written here.
 */
public class AVChatActivity extends BaseActivity<AVChatPresenter> implements PayContract.PayView {
    /**
     * Extra keys shared with AVChatPresenter; renaming one breaks the side that reads it.
     */
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    public static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    public static final String KEY_CHANGE_VOICE = "key_is_change_voice";
    public static final String KEY_CLOSE_CAMERA = "key_is_close_camera";
    public static final String KEY_POST_BEAN = "key_post_bean";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_BALANCE = "key_balance";
    public static final String KEY_SERVE_SECONDS = "key_serve_seconds";
    /** source values read by AVChatPresenter.initCallSource */
    public static final int FROM_BROADCAST = 0;
    public static final int FROM_INTERNAL = 1;

    /** Incoming call: the callee side, built from the call's AVChatData. */
    public static void launch(Context context, AVChatData data, int callType) {
        Intent intent = new Intent(context, AVChatActivity.class);
        // The context need not be an activity, and starting an activity from a non-activity
        // context requires NEW_TASK. SINGLE_TOP reuses this page if it is already on top instead
        // of stacking a second call screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, data);
        // true marks the callee side; start writes false for the caller.
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_CALL_TYPE, callType);
        // launch always writes FROM_BROADCAST, while start takes its source from the caller.
        intent.putExtra(KEY_SOURCE, FROM_BROADCAST);
        context.startActivity(intent);
    }

    /** Outgoing call from the chat: the caller side, with the pre-call options and the balance text. */
    public static void start(Activity activity, String account, int callType, int source, boolean changeVoice,
                             boolean closeCamera, TokenBean token, String balance, int serveSeconds) {
        Intent intent = new Intent(activity, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_CHANGE_VOICE, changeVoice);
        intent.putExtra(KEY_CLOSE_CAMERA, closeCamera);
        // The token goes in as an extra, so TokenBean has to be Serializable or Parcelable.
        intent.putExtra(KEY_POST_BEAN, token);
        intent.putExtra(KEY_BALANCE, balance);
        intent.putExtra(KEY_SERVE_SECONDS, serveSeconds);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAVChatComponent.builder().initialize(appComponent).baseModule(new BaseModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_avchat;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * An unknown source or call type closes the page; else the call starts with the caller's balance text as its
     * charge and the seconds left from an earlier broken-off call (0 for none; the callee reads them from the call).
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The source check comes first, so no call state is touched when the extras cannot be
        // used.
        if (!presenter.initCallSource()) {
            finish();
            return;
        }
        // Marks a call as active for the whole app before the presenter starts it.
        TelnemexApp.callActive = true;
        String balance = getIntent().getStringExtra(KEY_BALANCE);
        // A missing balance becomes "0" and missing served seconds become 0. For example, an
        // incoming call opened through launch writes neither, so startCall gets "0" and 0.
        presenter.startCall(balance == null ? "0" : balance, getIntent().getIntExtra(KEY_SERVE_SECONDS, 0));
        // The text is read when the button is clicked. onMessageSent clears the box once the
        // presenter reports that the message was sent.
        findViewById(R.id.avchat_calling_send_btn).setOnClickListener(v -> presenter.sendTextMessage(input().getText().toString()));
    }

    private EditText input() {
        return findViewById(R.id.avchat_calling_input_et);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the page, including the first time it shows, lets the presenter resume
        // the chat.
        presenter.onResumeChat();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public View getRootView() {
        return getWindow().getDecorView();
    }

    @Override
    public void prepareCallView() {
        // Keeps the display awake for as long as this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPaySuccess() {
        // A successful payment is passed on to the presenter as a recorded charge, while
        // onPayFinished does nothing.
        presenter.onChargeRecorded();
    }

    @Override
    public void onPayFinished() {
    }

    @Override
    public void onMessageSent() {
        input().setText("");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
