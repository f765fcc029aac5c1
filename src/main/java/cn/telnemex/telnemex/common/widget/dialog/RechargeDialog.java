/*
 * Offers six fixed recharge amounts as a single-choice list, with the first one chosen at the
 * start. The user may also pick a pay way. Confirming dismisses the dialog and reports the chosen
 * pay type and amount. payWayVisible must be set before show because initView reads it once.
 * choosePayWay needs the adapter built in initData, which onCreate runs right after initView.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.adapter.RechargeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.RechargeBean;
import cn.telnemex.telnemex.mvp.presenter.RechargePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 充值窗口. The user picks an amount and, when shown, a pay way (Alipay or WeChat); the
 * callback gets the pay type, the amount and the amount as a number.
 */
public class RechargeDialog extends SimpleDialogCallbacks implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Filled in initData; the checked flags on these beans are the only record of the chosen
     * amount.
     */
    private final List<RechargeBean> amounts = new ArrayList<>();
    private RechargeAdapter adapter;
    private PayCallback callback;
    /**
     * Read once in initView, so it must be set before the dialog is first shown.
     */
    private boolean payWayVisible;
    /**
     * Alipay by default, which matches the Alipay view being selected in initView.
     */
    private int payType = RechargePresenter.ALIPAY_TYPE;
    private View alipay;
    private View wechat;

    public RechargeDialog(Context context, int margin) {
        super(context, margin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge;
    }

    @Override
    public void initView() {
        alipay = findViewById(R.id.dialog_recharge_alipay);
        wechat = findViewById(R.id.dialog_recharge_wechat);
        // Hidden unless setPayWayVisible(true) was called, in which case the type stays Alipay.
        findViewById(R.id.dialog_recharge_payway).setVisibility(payWayVisible ? View.VISIBLE : View.GONE);
        alipay.setSelected(true);
        alipay.setOnClickListener(v -> choosePayWay(RechargePresenter.ALIPAY_TYPE));
        wechat.setOnClickListener(v -> choosePayWay(RechargePresenter.WXPAY_TYPE));
        findViewById(R.id.dialog_recharge_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_recharge_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    public void initData() {
        // Each pair is an amount and its giveaway value; the first two amounts have no giveaway.
        String[][] tiers = {{"6", ""}, {"30", ""}, {"98", "3"}, {"298", "15"}, {"488", "35"}, {"998", "80"}};
        for (String[] t : tiers) {
            RechargeBean bean = new RechargeBean(t[0], t[1], "");
            bean.isShowGiveaway = true;
            amounts.add(bean);
        }
        // One amount is always checked, so confirm always finds a choice.
        amounts.get(0).isChecked = true;
        adapter = new RechargeAdapter(R.layout.item_dialog_recharge_list, amounts);
        RecyclerView recyclerView = findViewById(R.id.dialog_recharge_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void choosePayWay(int type) {
        payType = type;
        alipay.setSelected(type == RechargePresenter.ALIPAY_TYPE);
        // Any type other than Alipay selects the WeChat view.
        wechat.setSelected(type != RechargePresenter.ALIPAY_TYPE);
        // Giveaways come with Alipay only, as on the recharge screen.
        adapter.setGiveawayVisible(type == RechargePresenter.ALIPAY_TYPE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Clears every flag before checking the tapped row, so exactly one amount stays checked.
        for (RechargeBean bean : amounts) bean.isChecked = false;
        amounts.get(position).isChecked = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the first checked amount; if none were checked it would do nothing and leave the dialog
     * open.
     */
    private void confirm() {
        for (RechargeBean bean : amounts) {
            if (bean.isChecked) {
                dismiss();
                // Dismisses before the callback; the amount is also parsed to an int, so "98"
                // gives 98.
                if (callback != null) callback.onPayConfirmed(payType, bean.money, Integer.parseInt(bean.money));
                return;
            }
        }
    }

    public void setPayWayVisible(boolean visible) {
        this.payWayVisible = visible;
    }

    public void setCancelEnabled(boolean enabled) {
        // Controls both the back button and taps outside the dialog.
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public interface PayCallback {
        void onPayConfirmed(int payType, String money, int amount);
    }
}
