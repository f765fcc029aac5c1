/*
 * Shows a recharge screen with the user's avatar, nickname and balance, a fixed list of eight
 * amount tiers, and a choice between two payment methods. initData fills the header from
 * TelnemexApp.userBean and builds the tier list, then asks the presenter to load the wallet and
 * set up the WeChat API. showWallet later overwrites the balance, and onWalletRefresh swaps the
 * form for a success panel. The selected tier is held only in the isChecked flags of rechargeList,
 * which onItemClick, the adapter and getSelectedMoney share. The payment method is held only as
 * the selected state of the Alipay row, read when the pay button is clicked.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.RechargeComponentImpl;
import cn.telnemex.telnemex.di.module.RechargeModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.adapter.RechargeListAdapter;
import cn.telnemex.telnemex.mvp.contract.WalletContract;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.RechargeBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.RechargePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements WalletContract.WalletView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.act_recharge)
    RecyclerView mActRecharge;
    @BindView(R.id.act_recharge_name)
    TextView mActRechargeName;
    @BindView(R.id.act_recharge_balance)
    TextView mActRechargeBalance;
    @BindView(R.id.act_recharge_zhifubao)
    RelativeLayout mActRechargeZhifubao;
    @BindView(R.id.act_recharge_weixin_text)
    TextView mActRechargeWeixin;
    @BindView(R.id.act_recharge_btn)
    TextView mActRechargeBtn;
    @BindView(R.id.act_recharge_icon)
    ImageView mActRechargeIcon;
    @BindView(R.id.act_recharge_rl)
    RelativeLayout mActRechargeRl;
    @BindView(R.id.act_recharge_titleview)
    TitleView mTitleView;
    @BindView(R.id.act_recharge_success_ll)
    LinearLayout mActRechargeSuccessLl;
    @BindView(R.id.act_recharge_zhifubao_text)
    TextView mActRechargeZhifubaoText;
    @BindView(R.id.act_recharge_zhifubao_image)
    ImageView mActRechargeZhifubaoImage;
    @BindView(R.id.act_recharge_weixin_image)
    ImageView mActRechargeWeixinImage;

    /**
     * Backing list shared with the adapter; initRechargeList and onItemClick leave exactly one
     * entry checked.
     */
    private List<RechargeBean> rechargeList;
    private RechargeListAdapter adapter;
    /**
     * Assigned in the pay-button branch just before createCashIn, then read by trackPayEvent, so
     * the assignment must come first.
     */
    private int payType;

    /**
     * Builds the dependency graph with a RechargeModule bound to this view and injects the
     * presenter; initData dereferences presenter, so injection must already have run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RechargeComponentImpl
                .builder()
                .appComponent(appComponent)
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Passes no extras; the screen takes its user data from TelnemexApp and its wallet data from
     * the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    /**
     * Views are filled from cached user data before the presenter calls, so a later showWallet
     * result can replace the cached balance.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initUserInfo();
        initTitleListener();
        initRechargeList();
        presenter.loadWallet();
        presenter.initWxApi();
    }

    private void initTitleListener() {
        mTitleView.setRightBtnClickListener(new TitleView.OnRightBtnClickListener() {
            @Override
            public void onRightBtnClick() {
                openCustomerService();
            }
        });
    }

    /**
     * Marks the Alipay row selected by default, which matches the giveaway flags set on every tier
     * in initRechargeList; when userBean is null the header keeps its layout defaults.
     */
    private void initUserInfo() {
        mActRechargeZhifubao.setSelected(true);
        if (TelnemexApp.userBean != null) {
            ImageLoader2.loadUserPhoto(
                    TelnemexApp.userBean.photo, mActRechargeIcon);
            mActRechargeName.setText(TelnemexApp.userBean.nickName);
            mActRechargeBalance.setText(TelnemexApp.userBean.rechargeBal + "聊币");
        }
    }

    /**
     * With a logged-in user, opens the customer-service chat with a map of client details;
     * otherwise starts the login screen by class name. The name falls back to customerId when
     * nickName is empty, and photo + "" turns a null photo into the text "null".
     */
    private void openCustomerService() {
        if (TelnemexApp.loggedIn  && TelnemexApp.userBean!=null) {
            MQConfig.isShowClientAvatar = true;
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", TextUtils.isEmpty(TelnemexApp.userBean.nickName) ? TelnemexApp.userBean.customerId : TelnemexApp.userBean.nickName);
            clientInfo.put("avatar", TelnemexApp.userBean.photo + "");
            clientInfo.put("咨聊ID", TelnemexApp.customerId);
            clientInfo.put("tel", TelnemexApp.userBean.mobile);
            clientInfo.put("专家", "1".equals(TelnemexApp.userBean.specialistFlag) ? "是" : "否");
            startActivity(new MQIntentBuilder(this).setCustomizedId(TelnemexApp.customerId).setClientInfo(clientInfo).build());
        }else {
            startActivity(new Intent().setClassName(this, "cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity"));
        }
    }

    /**
     * Each tier's first argument is the amount; the "6" tier starts checked, so getSelectedMoney
     * returns "6" if the user never taps a row.
     */
    private void initRechargeList() {
        //初始化充值列表
        rechargeList = new ArrayList<>();
        RechargeBean rechargeBean = new RechargeBean("6", "", "");
        rechargeBean.isChecked = true;
        rechargeList.add(rechargeBean);
        rechargeList.add(new RechargeBean("30", "", ""));
        rechargeList.add(new RechargeBean("98", "3", "3"));
        rechargeList.add(new RechargeBean("298", "15", "5"));
        rechargeList.add(new RechargeBean("488", "35", "7"));
        rechargeList.add(new RechargeBean("998", "80", "8"));
        rechargeList.add(new RechargeBean("1498", "140", "9"));
        rechargeList.add(new RechargeBean("3498", "350", "10"));
        // Every tier starts with its giveaway shown, matching the default Alipay selection;
        // choosing the WeChat option hides it through setGiveawayVisible(false).
        for (int i = 0; i < rechargeList.size(); i++) {
            rechargeList.get(i).isShowGiveaway = true;
        }
        adapter = new RechargeListAdapter(R.layout.item_recharge_list, rechargeList, this);
        mActRecharge.setLayoutManager(new LinearLayoutManager(this));
        mActRecharge.setAdapter(adapter);
        // Header and footer are spacing views only, added after the adapter is attached.
        adapter.addHeaderView(View.inflate(this, R.layout.header_space_view, null));
        adapter.addFooterView(View.inflate(this, R.layout.footer_space_view, null));
        adapter.setOnItemClickListener(this);
        
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The two method branches mirror each other: the chosen row shows its image and hides its
     * label text, the other row does the reverse, and the selected states and giveaway column
     * follow. The pay branch reads the current selection and amount at click time.
     */
    @OnClick({R.id.act_recharge_zhifubao, R.id.act_recharge_weixin_text, R.id.act_recharge_btn, R.id.recharge_user_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recharge_zhifubao:
                mActRechargeWeixin.setText("微信支付");
                mActRechargeWeixinImage.setVisibility(View.GONE);
                mActRechargeZhifubaoText.setText("");
                mActRechargeZhifubaoImage.setVisibility(View.VISIBLE);
                mActRechargeZhifubao.setSelected(true);
                mActRechargeWeixin.setSelected(false);
                adapter.setGiveawayVisible(true);
                break;
            case R.id.act_recharge_weixin_text:
                mActRechargeZhifubaoText.setText("支付宝");
                mActRechargeZhifubaoImage.setVisibility(View.GONE);
                mActRechargeWeixin.setText("");
                mActRechargeWeixinImage.setVisibility(View.VISIBLE);
                mActRechargeWeixin.setSelected(true);
                mActRechargeZhifubao.setSelected(false);
                adapter.setGiveawayVisible(false);
                break;
            case R.id.recharge_user_rule:
                WebActivity.launch(this, "/user_reg_protocol.html", "充值协议");
                break;
            case R.id.act_recharge_btn:
                // For example, with the Alipay row selected this yields ALIPAY_TYPE; any other
                // state yields WXPAY_TYPE.
                payType = mActRechargeZhifubao.isSelected() ? presenter.ALIPAY_TYPE : presenter.WXPAY_TYPE;
                presenter.createCashIn(payType, getSelectedMoney());
                trackPayEvent();
                break;
        }
    }

    /**
     * Any payType other than ALIPAY_TYPE is reported under the WeChat label.
     */
    private void trackPayEvent() {
        HashMap<String, String> map = new HashMap<>();
        if (payType == presenter.ALIPAY_TYPE) {
            map.put("pay_way", "支付宝");
        } else {
            map.put("pay_way", "微信");
        }
        MobclickAgent.onEvent(this, "click_pay", map);
    }

    /**
     * Scans the whole list, and the last checked entry wins; it returns "0" when none is checked.
     * After the "298" row is tapped, for example, it returns "298".
     */
    private String getSelectedMoney() {
        String amt = "0";
        for (int i = 0; i < rechargeList.size(); i++) {
            if (rechargeList.get(i).isChecked) {
                amt = rechargeList.get(i).money;
            }
        }
        return amt;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    /**
     * Hides the recharge form, shows the success panel and removes the customer-service button.
     */
    @Override
    public void onWalletRefresh() {
        mActRechargeRl.setVisibility(View.GONE);
        mActRechargeSuccessLl.setVisibility(View.VISIBLE);
        mTitleView.setRightBtnVisible(false);
    }

    @Override
    public void showWallet(MyWalletBean bean) {
        // A null bean leaves the balance already shown.
        if (bean != null && !DateTextUtils.isBlank(bean.rechargeBal + "")) {
            mActRechargeBalance.setText(bean.rechargeBal + "聊币");
        }
    }

    /**
     * clearChecked runs first, so flipping the tapped entry always sets it to true; tapping the
     * already selected tier therefore keeps it selected, and every row is redrawn.
     */
    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        clearChecked();
        rechargeList.get(position).isChecked = !rechargeList.get(position).isChecked;
        adapter.notifyDataSetChanged();
    }

    private void clearChecked() {
        for (int i = 0; i < rechargeList.size(); i++) {
            rechargeList.get(i).isChecked = false;
        }
    }
}
