/*
 * Lets the user pick a gift from those stored in the local database and send it, or switch to
 * recharging. initData loads every stored gift, passes them to a GiftSelectAdapter and lays them
 * out in a non-scrolling four-column grid. Sending checks the selected gift's price against the
 * balance given at construction. Recharging closes this dialog and opens a RechargeDialog whose
 * result is forwarded to the same listener. dismissRechargeDialog lets the caller close that
 * second dialog afterwards.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.adapter.GiftSelectAdapter;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import java.util.List;

/**
 * Describe: 礼品选择窗口
 */
public class GiftDialog extends SimpleDialogCallbacks {

    @BindView(R.id.dialog_gift_close)
    ImageView mDialogGiftClose;
    @BindView(R.id.dialog_gift_recyclerview)
    RecyclerView mDialogGiftRecyclerview;
    @BindView(R.id.dialog_gift_tips)
    TextView mDialogGiftTips;
    @BindView(R.id.dialog_gift_recharge)
    TextView mDialogGiftRecharge;
    @BindView(R.id.dialog_gift_send)
    TextView mDialogGiftSend;

    private List<GiftBean> gifts;
    private OnGiftSendListener giftListener;
    private GiftSelectAdapter giftAdapter;
    /**
     * The balance is fixed at construction; a recharge made through this dialog does not change it
     * here.
     */
    private double balance;
    private RechargeDialog rechargeDialog;

    public GiftDialog(Context context, int margin, double balance) {
        super(context, margin);
        this.balance = balance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void initData() {
        // This must run before the adapter is built, because the adapter is handed the loaded
        // gifts list.
        loadGifts();

        giftAdapter = new GiftSelectAdapter(R.layout.item_gift_list, gifts, mDialogGiftRecyclerview, 0, null);

        // The grid has four columns. With canScrollVertically returning false, the grid never
        // scrolls by itself, so every row must fit in the space the layout gives it.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mDialogGiftRecyclerview.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        mDialogGiftRecyclerview.addItemDecoration(decoration);
        mDialogGiftRecyclerview.setAdapter(giftAdapter);
    }

    //从本地数据库中加载礼品
    private void loadGifts() {
        // mContext must be an Activity whose application is TelnemexApp, or the casts throw. Every
        // stored gift is loaded, in the order the query returns them.
        gifts = ((TelnemexApp) ((Activity) mContext).getApplication()).getDaoSession().getGiftBeanDao().
                queryBuilder().build().list();
    }

    @OnClick({R.id.dialog_gift_close, R.id.dialog_gift_recharge, R.id.dialog_gift_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_gift_close:
                dismiss();
                break;
            case R.id.dialog_gift_recharge:
                // This dialog closes before the recharge dialog opens, so the two are never on
                // screen together.
                dismiss();

                showRechargeDialog();
                break;
            case R.id.dialog_gift_send:
                sendSelectedGift();
                break;
        }
    }

    //当点击赠送礼品按钮时的处理
    private void sendSelectedGift() {
        // The adapter's selected position indexes the same list it was given, so it must be a
        // valid index into gifts; with an empty list this get throws.
        GiftBean bean = gifts.get(giftAdapter.getSelectedPosition());
        // giftPrice is a string parsed on every send, so a non-numeric price throws. For example,
        // with a balance of 5.0, a price of "6.5" shows the tip and keeps the dialog open. A price
        // of "5" is not less than the balance, so that gift is sent.
        if (balance < Double.parseDouble(bean.giftPrice)) {
            //不足则提示充值
            mDialogGiftTips.setVisibility(View.VISIBLE);
        } else {
            mDialogGiftTips.setVisibility(View.GONE);
            if (giftListener != null) {
                giftListener.onGiftSelected(bean);
            }
            // The dialog is dismissed after the listener call, and it is dismissed even when no
            // listener is set.
            dismiss();
        }
    }

    private void showRechargeDialog() {
        // The margin comes from a dimension resource already in pixels. A new RechargeDialog is
        // created on every recharge tap and replaces the kept reference.
        rechargeDialog = new RechargeDialog(mContext,
                AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_30));
        //显示充值窗口的付款方式
        rechargeDialog.setPayWayVisible(true);
        rechargeDialog.setCallback(new RechargeDialog.PayCallback() {
            @Override
            public void onPayConfirmed(int type, String payWay, int amount) {
                if (giftListener != null) {
                    // Recharge results are forwarded only to giftListener; if none is set, they
                    // are dropped.
                    giftListener.onRecharged(type, payWay, amount);
                }
            }
        });
        rechargeDialog.show();
    }

    public void setGiftListener(OnGiftSendListener giftListener) {
        this.giftListener = giftListener;
    }

    public void dismissRechargeDialog() {
        // rechargeDialog stays null until the recharge button has been tapped once, so this may
        // only be called after that.
        rechargeDialog.dismiss();
    }

    public interface OnGiftSendListener {
        void onGiftSelected(GiftBean gift);

        void onRecharged(int type, String payWay, int amount);
    }
}
