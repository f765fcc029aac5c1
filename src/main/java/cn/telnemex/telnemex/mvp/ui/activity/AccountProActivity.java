/*
 * Shows the account-protection switch and a list of the devices signed in to the account, which is
 * loaded from CustomerApi for TelnemexApp.customerId. The switch starts from the cached user's
 * acctProtectFlag. Toggling it sends the new flag through AccountApi; on success the cached user
 * is updated and saved, and an on_refresh_accountsafe event is posted so the account-safety screen
 * redraws. The device list shows data when the response is successful and not empty. Otherwise it
 * shows an empty view, or an error view whose click listener comes from AccountProClickListener.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.AccountProAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.AccountProBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 账户保护: the fund-protection switch and the devices that have signed in to the account.
 */
public class AccountProActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept from setupActivityComponent so the network calls can reach the repository manager and
     * error handler; it must be set before initData starts the first load.
     */
    private AppComponent appComponent;
    private AccountProAdapter adapter;
    private Switch mSwitchProtect;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountProActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_pro;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwitchProtect = findViewById(R.id.switch_account_pro);
        // Set before the listener is attached, so the initial state does not fire onCheckedChanged
        // and send a server update; with no cached user the switch starts off.
        mSwitchProtect.setChecked(TelnemexApp.userBean != null && TelnemexApp.userBean.acctProtectFlag == 1);
        mSwitchProtect.setOnCheckedChangeListener(this);
        // Starts with an empty list; rows arrive through setNewData once the device request
        // succeeds.
        adapter = new AccountProAdapter(R.layout.item_account_pro, new ArrayList<>());
        RecyclerView list = findViewById(R.id.rcv_account_pro);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadDevices();
    }

    private void loadDevices() {
        appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                .findPhoneInformation(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AccountProBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<List<AccountProBean>> json) {
                        // Only a successful response with at least one device replaces the list; a
                        // success with null or empty data shows the empty view, and a failed
                        // response shows the error view.
                        if (json.isSuccess() && json.data != null && !json.data.isEmpty()) {
                            adapter.setNewData(json.data);
                        } else {
                            showStatusView(!json.isSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Keeps the base subscriber's error handling through the RxErrorHandler
                        // before the error view takes the list's place.
                        super.onError(t);
                        showStatusView(true);
                    }
                });
    }

    private void showStatusView(boolean isError) {
        // Inflates a fresh status view on each call; ll_view inside it is the part that gets
        // either the click listener or the empty text.
        View emptyView = AppUtils.inflateView(isError ? R.layout.view_error : R.layout.view_empty);
        View actualView = emptyView.findViewById(R.id.ll_view);
        if (isError) {
            // Only the error variant is clickable, with a listener built by
            // AccountProClickListener for this activity and that view.
            actualView.setOnClickListener(AccountProClickListener.create(this, actualView));
        } else {
            ((TextView) actualView.findViewById(R.id.view_empty_text)).setText("暂无登录设备");
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Hides the status view it is given and repeats the device request; the adapter's content is
     * then set again by whatever the new response brings.
     */
    void retryLoad(View emptyView, View clicked) {
        emptyView.setVisibility(View.GONE);
        loadDevices();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Maps the switch to the server flag: checked sends 1 and unchecked sends 0, the same
        // values AccountSafeActivity reads when it labels protection as on or off.
        final int flag = checked ? 1 : 0;
        appComponent.repositoryManager().obtainRetrofitService(AccountApi.class)
                .setAcctProtectFlag(TelnemexApp.customerId, flag)
                .compose(RxTransformers.ioToMain())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        // The cached user changes only when the server confirms and a user is
                        // present, so a failed call leaves the stored flag at its old value.
                        if (json.isSuccess() && TelnemexApp.userBean != null) {
                            TelnemexApp.userBean.acctProtectFlag = flag;
                            TelnemexApp.saveUser();
                            EventBus.getDefault().post(true, "on_refresh_accountsafe");
                        }
                        // The server's message is shown whether or not the change succeeded.
                        showToast(json.message);
                    }
                });
    }
}
