/*
 * Shows one do-not-disturb switch, seeded from NotificationSettings. Every toggle stores the flag,
 * turns the IM SDK's status-bar quiet time on or off, saves that config and sets a result text for
 * the caller. Open the screen through launch so the requesting screen receives the result in
 * onActivityResult.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.config.NotificationSettings;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 免打扰: one switch, kept in the preferences and applied to the IM notification config; the
 * new-message screen gets the status text back.
 */
public class UndisturbActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UndisturbActivity.class), requestCode);
    }

    /**
     * There is no Dagger component or presenter; the screen works with NotificationSettings and
     * NIMClient directly.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_undisturb;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Switch undisturb = findViewById(R.id.switch_undisturb);
        undisturb.setChecked(NotificationSettings.isUndisturbEnabled());
        // The listener is attached after setChecked, so seeding the switch does not count as a
        // change and does not rewrite the settings.
        undisturb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        NotificationSettings.setUndisturbEnabled(checked);
        StatusBarNotificationConfig config = NotificationSettings.getStatusConfig();
        // When no config has been saved, a default one is built, so the first toggle still has an
        // object on which to set downTimeToggle.
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        config.downTimeToggle = checked;
        NIMClient.updateStatusBarNotificationConfig(config);
        NotificationSettings.saveStatusConfig(config);
        // The result is replaced on every toggle, so the caller gets the last state: checked gives
        // 已开启 and unchecked gives 已关闭.
        setResult(RESULT_OK, new Intent().putExtra("Undisturb", checked ? "已开启" : "已关闭"));
    }
}
