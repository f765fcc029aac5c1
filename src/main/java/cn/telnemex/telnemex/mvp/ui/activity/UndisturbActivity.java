package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * 免打扰: one switch, kept in the preferences; the new-message screen gets the status text back.
 */
public class UndisturbActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    static final String KEY = "key_undisturb_switch";

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UndisturbActivity.class), requestCode);
    }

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
        undisturb.setChecked(ChatPrefs.getBoolean4(this, KEY));
        undisturb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ChatPrefs.putBoolean3(this, KEY, checked);
        setResult(RESULT_OK, new Intent().putExtra("Undisturb", checked ? "已开启" : "已关闭"));
    }
}
