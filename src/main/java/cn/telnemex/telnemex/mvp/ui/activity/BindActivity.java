/*
 * Shows the user's number on start and handles two buttons. One opens the screen for changing the
 * number and closes this one. The other asks for contact and then SMS permission before opening
 * the local contact list. Each permission request needs the AppComponent stored by
 * setupActivityComponent, so that method must run before any click.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Shows the mobile number from TelnemexApp.userBean and offers inviting contacts or changing the
 * number. There is no presenter; the AppComponent is kept only for the error handler passed to the
 * permission requests.
 */
public class BindActivity extends BaseActivity {
    @BindView(R.id.tv_phone_numb)
    TextView mTvPhoneNumb;
    @BindView(R.id.btn_inv_friends)
    Button mBtnInvFriends;
    @BindView(R.id.btn_change_phone)
    Button mBtnChangePhone;
    private AppComponent appComponent;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showPhoneNumber();
    }
    private void showPhoneNumber() {
        //加载用户手机号码
        if (TelnemexApp.userBean != null) {
            // When no user is loaded, the text view keeps whatever text the layout gives it.
            mTvPhoneNumb.setText(TelnemexApp.userBean.mobile);
        }
    }

    @OnClick({R.id.btn_inv_friends, R.id.btn_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_inv_friends:
                inviteFriends();
                break;
            case R.id.btn_change_phone:
                ChangePhoneActivity.start(BindActivity.this);
                // Finishing here means that pressing back on the change screen does not return to
                // this one.
                finish();
                break;
        }
    }

    private void inviteFriends() {
        //获取权限，跳转到其他页面
        PermissionUtil.readContact(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                PermissionUtil.sendSms(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(BindActivity.this, ContactAddLocalActivity.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {}
                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {}
                },new RxPermissions(BindActivity.this),appComponent.rxErrorHandler());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        },new RxPermissions(this),appComponent.rxErrorHandler());

    }
}
