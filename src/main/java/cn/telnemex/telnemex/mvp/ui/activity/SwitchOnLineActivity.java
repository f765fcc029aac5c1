/*
 * Lets the user choose which of four fixed servers the app talks to. initData registers the radio
 * listener, reads the stored base URL from ChatPrefs and checks the matching button; this fires
 * onCheckedChanged, which sets serverUrl and restartNeeded. applyServerAndExit applies the current
 * choice to RetrofitUrlManager, saves it, posts a message through AppManager when restartNeeded is
 * set, and finishes. No injection or presenter is used.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class SwitchOnLineActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rgop_ub_choose)
    RadioGroup mRgopUbChoose;

    @BindView(R.id.act_switch_title)
    TitleView mActSwitchTitle;

    /**
     * Starts as the stored URL and is replaced by each radio selection; applyServerAndExit applies
     * whatever it holds at that moment.
     */
    private String serverUrl;

    /**
     * Set to true by the online and public-test choices and to false by the other two.
     */
    private boolean restartNeeded;

    public static void start(Context context) {
        Intent intent = new Intent(context, SwitchOnLineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_switch_on_line;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener must be registered before the check calls below, so that a preselected
        // button also sets restartNeeded.
        onSubmitStart();
        serverUrl = ChatPrefs.getStringOrNull(this,ChatPrefs.baseUrl);
        if (!DateTextUtils.isBlank(serverUrl)) {
            switch (serverUrl) {
                case "https://online.service.example:443":
                    mRgopUbChoose.check(R.id.rbtn_choose_online);
                    break;
                case "https://203.0.113.20:8090":
                    mRgopUbChoose.check(R.id.rbtn_choose_public_test);
                    break;
                case "http://192.168.1.57:9090":
                    mRgopUbChoose.check(R.id.rbtn_choose_xiongshun);
                    break;
                case "http://192.168.1.50:9090":
                    mRgopUbChoose.check(R.id.rbtn_choose_jinzhong);
                    break;
                // A stored URL that matches no case leaves no button checked, and serverUrl keeps
                // the stored value, so applying then saves that same value again.
                default:
                    break;
            }
        }
    }

    private void onSubmitStart() {
        mRgopUbChoose.setOnCheckedChangeListener(this);
        mActSwitchTitle.setRightBtnClickListener(SwitchOnLineTitleListener.create(this));
    }

    final void applyServerAndExit() {
        // If nothing is stored and nothing is chosen, the screen just closes and no settings
        // change.
        if (DateTextUtils.isBlank(serverUrl)) {
            finish();
            return;
        }
        // The live Retrofit domain is switched first, so later requests use it; the value is then
        // saved so it survives a restart.
        RetrofitUrlManager.getInstance().setGlobalDomain(serverUrl);
        ChatPrefs.putStringCommit(this, ChatPrefs.baseUrl, serverUrl);

        // The message with what 5003 is posted only after the online or public-test choice; for
        // the other two, the screen simply finishes.
        if(restartNeeded) {
            Message message = new Message();
            message.what = 5003;
            AppManager.post(message);
        }
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // An id with no case leaves both fields as they were.
        switch (id) {
            case R.id.rbtn_choose_online:
                restartNeeded = true;
                serverUrl = "https://online.service.example:443";
                break;
            case R.id.rbtn_choose_public_test:
                restartNeeded = true;
                serverUrl = "https://203.0.113.20:8090";
                break;
            case R.id.rbtn_choose_jinzhong:
                restartNeeded = false;
                serverUrl = "http://192.168.1.50:9090";
                break;
            case R.id.rbtn_choose_xiongshun:
                restartNeeded = false;
                serverUrl = "http://192.168.1.57:9090";
                break;
            default:
                break;
        }
    }
}
