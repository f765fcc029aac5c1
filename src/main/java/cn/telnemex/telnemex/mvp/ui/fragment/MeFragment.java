/*
 * Screen that switches between a login prompt and a profile panel by the static
 * TelnemexApp.loggedIn flag, then fills the panel from the presenter's FindMyInfoBean. The check
 * runs each time the fragment becomes visible and on the on_refresh_findmyinfo and logout bus
 * events. When signed in, it asks the presenter to fetch, and the reply comes back through
 * showFindMyInfo. All entries share one click handler, and the customer code from the last fetch
 * is handed to cash-out.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.di.DaggerMeComponent;
import cn.telnemex.telnemex.di.module.MeModule;
import cn.telnemex.telnemex.mvp.contract.FindMyInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.MePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.BillListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.CashOutActivity;
import cn.telnemex.telnemex.mvp.ui.activity.CustomerActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReceiveGiftActivity;
import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserDataActivity;
import cn.telnemex.telnemex.mvp.ui.activity.RecommendPrizeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SettingActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecialistAccountActivity;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的: the signed-in user's summary and balances with the entries to wallet, gifts, referral, a
 * specialist's own page, the specialist application, customer service and settings; a login prompt when nobody is signed in.
 */
public class MeFragment extends BaseFragment<MePresenter> implements FindMyInfoContract.FindMyInfoView, View.OnClickListener {
    /**
     * Shown only while nobody is signed in; infoPanel is its opposite.
     */
    private View loginPrompt;
    private View infoPanel;
    private ImageView photo;
    private TextView nickName;
    private TextView code;
    private TextView rechargeBal;
    private TextView gainsBal;
    /**
     * The entry to apply as a specialist, hidden for accounts whose specialistFlag is 1.
     */
    private TextView specialist;
    /**
     * The entry to the user's own specialist page, visible only when specialistFlag is 1.
     */
    private View homePage;
    /**
     * Null until the first showFindMyInfo, so a cash-out tap before any fetch passes null to
     * CashOutActivity.start2.
     */
    private String customerCode;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMeComponent.builder()
                .appComponent(appComponent)
                .meModule(new MeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        loginPrompt = view.findViewById(R.id.me_login);
        infoPanel = view.findViewById(R.id.me_info);
        photo = view.findViewById(R.id.me_photo);
        nickName = view.findViewById(R.id.me_nickname);
        code = view.findViewById(R.id.me_code);
        rechargeBal = view.findViewById(R.id.me_recharge_bal);
        gainsBal = view.findViewById(R.id.me_gains_bal);
        specialist = view.findViewById(R.id.me_specialist);
        homePage = view.findViewById(R.id.me_home_page);
        // Every id here must exist in fragment_me, or findViewById returns null and
        // setOnClickListener throws. Any id added here also needs a branch in onClick.
        for (int id : new int[]{R.id.me_login, R.id.me_info, R.id.me_recharge, R.id.me_bills, R.id.me_cash_out, R.id.me_gifts,
                R.id.me_home_page, R.id.me_specialist, R.id.me_recommend, R.id.me_customer, R.id.me_setting}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // refresh ignores its argument; true is passed only to fit the signature the bus handler
        // needs.
        refresh(true);
    }

    /**
     * Doubles as a bus subscriber. Any post with this tag re-runs the check on the main thread,
     * whatever boolean it carries.
     */
    @Subscriber(tag = "on_refresh_findmyinfo", mode = ThreadMode.MAIN)
    public void refresh(boolean refresh) {
        // Visibility is set before any fetch, so after logout the panel disappears at once, even
        // though its views still hold the old account's values.
        loginPrompt.setVisibility(TelnemexApp.loggedIn ? View.GONE : View.VISIBLE);
        infoPanel.setVisibility(TelnemexApp.loggedIn ? View.VISIBLE : View.GONE);
        if (TelnemexApp.loggedIn) {
            mPresenter.fetchMyInfo();
        }
    }

    @Subscriber(tag = "logout", mode = ThreadMode.MAIN)
    public void onLogout(boolean logout) {
        refresh(true);
    }

    @Override
    public void showFindMyInfo(FindMyInfoBean info) {
        // Kept for the cash-out entry in onClick.
        customerCode = info.customerCode;
        ImageLoader2.loadUserPhoto(info.customerPhoto, photo);
        nickName.setText(info.customerNickName);
        // The raw bean values are formatted by the string resources, so number formatting and
        // currency text live there.
        code.setText(getString(R.string.me_code, info.customerCode));
        rechargeBal.setText(getString(R.string.me_recharge_bal, info.rechargeBal));
        gainsBal.setText(getString(R.string.me_gains_bal, info.gainsBal));
        // specialistFlag 1 shows the home-page entry and hides the apply entry. Any other value,
        // e.g. 0, does the reverse.
        specialist.setVisibility(info.specialistFlag == 1 ? View.GONE : View.VISIBLE);
        homePage.setVisibility(info.specialistFlag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickUtils.isFastClick(800L) flags is dropped before the id is read, so no
        // screen opens for it.
        if (ClickUtils.isFastClick(800L)) return;
        int id = view.getId();
        if (id == R.id.me_login) LoginActivity.start(mContext);
        else if (id == R.id.me_info) UserDataActivity.start(mContext);
        else if (id == R.id.me_recharge) RechargeActivity.start(mContext);
        else if (id == R.id.me_bills) BillListActivity.start(mContext);
        else if (id == R.id.me_cash_out) CashOutActivity.start2(mContext, customerCode);
        else if (id == R.id.me_gifts) startActivity(new Intent(mContext, ReceiveGiftActivity.class));
        else if (id == R.id.me_home_page) SpecHomePageActivity.start(mContext, 1, TelnemexApp.customerId);
        else if (id == R.id.me_specialist) SpecialistAccountActivity.start(mContext);
        else if (id == R.id.me_recommend) RecommendPrizeActivity.start(mContext);
        else if (id == R.id.me_customer) CustomerActivity.start(mContext);
        else if (id == R.id.me_setting) SettingActivity.start(mContext);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
        // Uses the fragment's own startActivity, while the other fragments here go through
        // ArmsUtils.startActivity.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
