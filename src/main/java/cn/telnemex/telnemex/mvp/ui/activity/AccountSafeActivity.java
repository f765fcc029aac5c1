/*
 * Displays the signed-in user's password state, email, mobile and protection status from the
 * shared TelnemexApp.userBean, and sends each row tap to the screen that edits that item. It
 * redraws whenever an on_refresh_accountsafe event arrives, such as the one AccountProActivity
 * posts after the protection flag is saved. Changes made on those screens therefore appear when
 * the user returns.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账户安全: password, safety email, account protection and the bound mobile, read from the signed-in user.
 */
public class AccountSafeActivity extends BaseActivity {
    /**
     * Label and row views read by showUser; they must already be attached when initData calls it,
     * or setText fails on null.
     */
    TextView mTexUpdataPwd;
    ImageView mRbtnMine;
    TextView mImgMineTip;
    RelativeLayout mRlayoutAccountPwd;
    ImageView mImgAccountBacsk;
    TextView mTxtAccountEmail;
    RelativeLayout mRlayoutAccountEmail;
    ImageView mImgAccountBack;
    TextView mTxtAccountPro;
    RelativeLayout mRlayoutAccountProtect;
    ImageView mImgAccountBack1;
    TextView mTxtAccountTel;
    RelativeLayout mRlayoutAccountTel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showUser();
    }

    /** Posted by the password, phone and email screens after a change is saved. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_accountsafe")
    public void onRefresh(boolean refresh) {
        showUser();
    }

    /**
     * Does nothing when no user is cached, leaving the labels as the layout defines them; a blank
     * email or mobile shows a placeholder text, and protection reads as on only for flag 1.
     */
    private void showUser() {
        UserBean user = TelnemexApp.userBean;
        if (user == null) return;
        mTexUpdataPwd.setText(hasPassword() ? "修改密码" : "设置密码");
        mTxtAccountEmail.setText(DateTextUtils.isBlank(user.email) ? "未设置" : user.email);
        mTxtAccountTel.setText(DateTextUtils.isBlank(user.mobile) ? "未绑定" : user.mobile);
        mTxtAccountPro.setText(user.acctProtectFlag == 1 ? "已开启" : "未开启");
    }

    /**
     * A password flag of 1 means a password exists; callers must make sure userBean is not null
     * first, as showUser and onViewClicked do.
     */
    private boolean hasPassword() {
        return TelnemexApp.userBean.password == 1;
    }

    public void onViewClicked(View view) {
        UserBean user = TelnemexApp.userBean;
        if (user == null) return;
        switch (view.getId()) {
            case R.id.rlayout_account_pwd:
                // Passes true when no password exists, so the next screen opens in set mode rather
                // than change mode.
                ModifyPwdActivity.start(this, !hasPassword());
                break;
            case R.id.rlayout_account_email:
                // Tells the email screen whether an email is missing and hands it the current
                // value.
                SetSafeEmailActivity.start(this, DateTextUtils.isBlank(user.email), user.email);
                break;
            case R.id.rlayout_account_protect:
                AccountProActivity.start(this);
                break;
            case R.id.rlayout_account_tel:
                // With no bound mobile the binding flow starts through start3; otherwise the
                // screen for an existing binding opens.
                if (DateTextUtils.isBlank(user.mobile)) {
                    BindTelVerActivity.start3(this);
                } else {
                    BindActivity.start(this);
                }
                break;
            default:
                break;
        }
    }
}
