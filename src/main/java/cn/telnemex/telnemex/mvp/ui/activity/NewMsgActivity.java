/*
 * Settings screen for new-message notifications. initData first sets each switch from stored state
 * and only then attaches listeners: ring, vibrate and notice flags come from ChatPrefs, the
 * high-lines switch from the cached user's sendTimeFlag, and the do-not-disturb label from
 * NotificationSettings. Each later toggle writes ChatPrefs and NotificationSettings and pushes the
 * result to the NIM SDK. The high-lines switch instead posts to CustomerApi and updates the cached
 * user only on success. The do-not-disturb row opens UndisturbActivity, and the text it returns
 * replaces the status label.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.config.NotificationSettings;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 新消息通知的页面
 */
public class NewMsgActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Saved in setupActivityComponent so updateHighLines can reach the repository manager and the
     * error handler; it is null until that call.
     */
    private AppComponent appComponent;

    @BindView(R.id.txt_msg_offon)
    TextView mTxtMsgOffon;
    @BindView(R.id.switch_msg_music)
    Switch mSwitchMsgMusic;
    @BindView(R.id.switch_msg_vibrate)
    Switch mSwitchMsgVibrate;
    @BindView(R.id.switch_msg_notice)
    Switch mSwitchMsgNotice;
    @BindView(R.id.nim_rl)
    RelativeLayout mNimRl;
    @BindView(R.id.nim_tv)
    TextView mNimTv;
    @BindView(R.id.switch_msg_high_lines)
    Switch mSwitchMsgHighLines;
    @BindView(R.id.rl_container_godness)
    RelativeLayout mRlContainerGodness;
    @BindView(R.id.rl_tv_godness)
    TextView mRlTvGodness;
    @BindView(R.id.switch_msg_shop)
    Switch mSwitchMsgShop;
    @BindView(R.id.rl_container_shop)
    LinearLayout mRlContainerShop;
    @BindView(R.id.switch_msg_service)
    Switch mSwitchMsgService;
    @BindView(R.id.rl_container_service)
    LinearLayout mRlContainerService;
    @BindView(R.id.img_msg_back)
    ImageView mImgMsgBack;
    @BindView(R.id.txt_msg_status)
    TextView mTxtMsgStatus;
    @BindView(R.id.rlayout_msg_undisturb)
    RelativeLayout mRlayoutMsgUndisturb;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: setChecked on a switch that already has a listener fires
        // onCheckedChanged, so values are restored before listeners are attached; otherwise
        // opening the screen would re-save prefs and re-post the high-lines flag.
        initSwitches();
        setListeners();
    }

    private void initSwitches() {
        mSwitchMsgMusic.setChecked(ChatPrefs.getBoolean(this,"key_music_switch"));
        mSwitchMsgVibrate.setChecked(ChatPrefs.getBoolean(this,"key_vibrate_switch"));
        mSwitchMsgNotice.setChecked(ChatPrefs.getBoolean(this,"key_msgnotice_switch"));
        // Checked only when a user is cached and its flag equals 1; any other value, or no cached
        // user, shows the switch unchecked.
        mSwitchMsgHighLines.setChecked(TelnemexApp.userBean != null && TelnemexApp.userBean.sendTimeFlag == 1);
        mTxtMsgStatus.setText(NotificationSettings.isUndisturbEnabled() ? "已开启" : "已关闭");
    }


    private void setListeners() {
        mSwitchMsgMusic.setOnCheckedChangeListener(this);
        mSwitchMsgVibrate.setOnCheckedChangeListener(this);
        mSwitchMsgNotice.setOnCheckedChangeListener(this);
        // The shop switch has a listener but no matching case, so it falls to default and does nothing.
        mSwitchMsgShop.setOnCheckedChangeListener(this);
        mSwitchMsgHighLines.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.rlayout_msg_undisturb)
    public void onViewClicked() {
        // A logged-out user is sent to LoginActivity instead, and has to tap the row again after
        // logging in.
        if (TelnemexApp.loggedIn) {
            // The result comes back in onActivityResult, which does not check the request code.
            UndisturbActivity.launch(this, 1);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewMsgActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Starts from the current status-bar config when one exists, so fields this handler does
        // not touch keep their values; otherwise a default config is used.
        StatusBarNotificationConfig config = NotificationSettings.getStatusConfig();
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        switch (compoundButton.getId()) {
            case R.id.switch_msg_music:
                ChatPrefs.putBoolean(this,"key_music_switch", b);
                NotificationSettings.setRingEnabled(b);
                config.ring = NotificationSettings.isRingEnabled();
                NIMClient.updateStatusBarNotificationConfig(config);
                break;
            case R.id.switch_msg_vibrate:
                ChatPrefs.putBoolean(this,"key_vibrate_switch", b);
                NotificationSettings.setVibrateEnabled(b);
                config.vibrate = NotificationSettings.isVibrateEnabled();
                // The vibrate case also refreshes ring from NotificationSettings, so the pushed
                // config carries both current flags.
                config.ring = NotificationSettings.isRingEnabled();
                NIMClient.updateStatusBarNotificationConfig(config);
                break;
            case R.id.switch_msg_notice:
                ChatPrefs.putBoolean(this,"key_msgnotice_switch", b);
                NotificationSettings.setNoticeEnabled(b);
                // The notice switch turns notifications on or off as a whole through
                // toggleNotification and does not edit the config.
                NIMClient.toggleNotification(b);
                break;
            case R.id.switch_msg_high_lines:
                // Sends 1 when the switch is checked and 0 when it is not.
                int isHigh = mSwitchMsgHighLines.isChecked() ? 1 : 0;
                updateHighLines(isHigh);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the flag for TelnemexApp.customerId, runs the request on an IO thread and handles the
     * reply on the main thread. When the reply succeeds and a user is cached, that user's
     * sendTimeFlag becomes the sent value, so initSwitches shows it next time. A failed reply
     * leaves the cached flag as it was, and errors go to the app's rxErrorHandler.
     */
    private void updateHighLines(int isHighLines) {
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerApi.class)
                .sendTimeFlag(TelnemexApp.customerId, isHighLines)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The raw ErrorHandleSubscriber delivers Object, so the reply is cast to
                        // BaseJson before its success flag is read.
                        handleJson((BaseJson<Object>) o);
                    }

                    public void handleJson(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess() && TelnemexApp.userBean != null) TelnemexApp.userBean.sendTimeFlag = isHighLines;
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data updates the label, taking its text from the
        // "Undisturb" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String stringExtra = data.getStringExtra("Undisturb");
            mTxtMsgStatus.setText(stringExtra);
        }
    }

}
