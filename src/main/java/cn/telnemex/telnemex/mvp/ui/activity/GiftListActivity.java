/*
 * Lets the user pick a gift from the locally cached gift table and send it to the specialist
 * identified by targetId. The from extra chooses the mode. In mode 100 the presenter supplies gift
 * summaries and a tap on a grid item starts the send. Other values add a footer with recharge and
 * send buttons and take the choice from the adapter. Either way, showGiftConfirmDialog asks for
 * confirmation and checkGiftSend does the send. The presenter answers through onSubmitStart, which
 * here reports a short balance, or through onGiftResult, which returns the outcome to the caller
 * and closes the screen.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerGiftListComponent;
import cn.telnemex.telnemex.di.module.GiftListModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.dialog.SimpleDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.adapter.GiftSelectAdapter;
import cn.telnemex.telnemex.mvp.contract.GiftContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.presenter.GiftListPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GiftListActivity extends BaseActivity<GiftListPresenter>
        implements GiftContract.GiftView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Gift rows loaded from the local database. Adapter positions index into this list when
     * selectedGift is picked.
     */
    private List<GiftBean> gifts;
    private GiftSelectAdapter giftAdapter;
    /**
     * Set only when the footer is bound, that is, when from is not 100. onSubmitStart uses it only
     * in that case.
     */
    private TextView notEnoughText;
    private String targetId; // specialist id
    /**
     * Mode flag from the Intent, defaulting to 0. Mode 100 uses item clicks, mode 102 also returns
     * the chosen gift in the result, and the mode also decides the giftType sent to the presenter.
     */
    private int from;
    /**
     * Gift being confirmed. showGiftConfirmDialog sets it, and onGiftResult reads it again.
     */
    private GiftBean selectedGift;
    /**
     * Null unless the screen was started through startForResultWithAction. It is passed through to
     * checkGiftSend.
     */
    private String actionId;
    private ArrayList<GiftSumListBean> giftSumList;
    /**
     * Index of the last tapped grid item, used only in mode 100.
     */
    private int position;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGiftListComponent
                .builder()
                .appComponent(appComponent)
                .giftListModule(new GiftListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts the screen without expecting a result, passing precomputed gift summaries under the
     * key that readIntentExtras reads.
     */
    public static void startWithGiftList(Context context, int from, ArrayList<GiftSumListBean> giftSums, String specId) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putExtra("giftsumlistbeen", giftSums);
        intent.putExtra("from", from);
        intent.putExtra("targetId", specId);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, or the casts throw. On API 21 and up the launch carries
     * scene-transition options, and older devices start it plainly. The caller's result carries
     * the isSucess extra set in onGiftResult.
     */
    public static void startForResult(Context context, int requestCode, String id, int from) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putExtra("targetId", id);
        intent.putExtra("from", from);

        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
            ((Activity) context).startActivityForResult(intent, requestCode, options.toBundle());
        } else
            ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * Same as startForResult, plus an actionId extra that is forwarded to checkGiftSend.
     */
    public static void startForResultWithAction(Context context, int requestCode, String id, int from, String actionId) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putExtra("targetId", id);
        intent.putExtra("actionId",actionId);
        intent.putExtra("from", from);
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
            ((Activity) context).startActivityForResult(intent, requestCode, options.toBundle());
        } else
            ((Activity) context).startActivityForResult(intent, requestCode);
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gift_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the extras supply from and giftSumList, and gifts must be loaded before
        // the adapter is built on them.
        readIntentExtras();
        loadGifts();
        initRecyclerView();
    }

    private void readIntentExtras() {
        targetId = getIntent().getStringExtra("targetId");
        actionId = getIntent().getStringExtra("actionId");
        from = getIntent().getIntExtra("from", 0);
        // Unchecked cast. The value is null when the starter passed no summaries.
        giftSumList = (ArrayList<GiftSumListBean>) getIntent().getSerializableExtra("giftsumlistbeen");
    }

    private void loadGifts() { // load from db cache
        // Reads every GiftBean row with an unfiltered query, so the grid shows the whole cached
        // table. An empty table gives an empty grid.
        gifts = ((TelnemexApp) getApplication()).getDaoSession().getGiftBeanDao().queryBuilder().build().list();
    }

    private void initRecyclerView() {
        giftAdapter = new GiftSelectAdapter(R.layout.item_gift_list, gifts, mRecyclerView, from, giftSumList);
        // Four columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(giftAdapter);
        // Mode 100 selects a gift by tapping an item and asks the presenter for targetId's
        // summaries. Other modes use the footer buttons instead.
        if (from == 100) {
            giftAdapter.setOnItemClickListener(this);
            presenter.loadGiftSummary(targetId);
        } else {
            View footerView = View.inflate(this, R.layout.footer_gift_list, null);
            bindFooter(footerView);
            giftAdapter.addFooterView(footerView);
        }

    }

    private void bindFooter(View footerView) {
        View recharge = footerView.findViewById(R.id.footer_gift_list_recharge);
        View sendGift = footerView.findViewById(R.id.footer_gift_list_sendgift);
        notEnoughText = (TextView) footerView.findViewById(R.id.footer_gift_list_money_not_enough);

        recharge.setOnClickListener(this::onRechargeClicked);
        sendGift.setOnClickListener(this::onSendGiftClicked);
    }

    final void onRechargeClicked(View view) {
        RechargeActivity.start(this);
    }

    void onSendGiftClicked(View view) {
        // A selected position of 1000 counts as no choice yet, so a prompt is shown and no dialog
        // opens.
        if (giftAdapter.getSelectedPosition() == 1000) {
            showToast("请选择礼物");
            return;
        }
        showGiftConfirmDialog();
    }

    /**
     * Picks selectedGift by the tapped position in mode 100, or by the adapter's selection
     * otherwise. It then asks for confirmation, showing the gift's price and name.
     */
    private void showGiftConfirmDialog() {
        //获取选中实体，弹窗确认赠送礼物给专家
        if (from == 100) {
            selectedGift = gifts.get(position);
        } else {
            selectedGift = gifts.get(giftAdapter.getSelectedPosition());
        }
        SimpleDialog dialog = new SimpleDialog(this, 30);
        dialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                dialog.dismiss();
                // checkLogin gates the send: if it returns false, nothing is sent.
                if (ClickUtils.checkLogin(GiftListActivity.this)) {
                    // giftType by mode: 102 gives 1, 100 gives 5, and any other from keeps 0.
                    int giftType = 0; //按来源确定礼物类型
                    if (from == 102) {
                        giftType = 1;
                    } else if (from == 100) {
                        giftType = 5;
                    }
                    presenter.checkGiftSend(selectedGift, targetId, from, actionId, giftType);

                }
            }
        });
        dialog.show();
        dialog.setContent("是否花费" + selectedGift.getGiftPrice()
                + "聊币赠送礼物" + selectedGift.getGiftName() + "给专家？");
        dialog.setTitle("立即赠送");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    public void onSubmitStart() { //显示余额不足

        // In mode 100 the low-balance notice is a recharge dialog. Otherwise the footer's
        // notEnoughText is shown, and it exists only in that mode.
        if (from == 100) {
            showRechargeDialog();
        } else {
            notEnoughText.setVisibility(View.VISIBLE);
        }

    }

    private void showRechargeDialog() {
        SimpleDialog dialog = new SimpleDialog(this, 40);
        dialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                RechargeActivity.start(GiftListActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setContent("你的聊币余额不足，请及时充值");
        dialog.setTitle("立即充值");
    }

    @Override
    public void onGiftResult(BaseJson<Object> baseJson) {

        // On success, an EventBus event tagged on_refresh_spechome is posted with the value true.
        // On failure, the server message is shown instead.
        if (baseJson.isSuccess()) {
            EventBus.getDefault().post(true, "on_refresh_spechome");
            showToast("赠送成功");
        } else {
            showToast(baseJson.message);
        }
        // The result is set with RESULT_OK even on failure. The outcome travels in the isSucess
        // extra, and only mode 102 adds the gift. onBackPressed then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("isSucess", baseJson.isSuccess());
        if (from == 102)
            intent.putExtra("giftBean", selectedGift);

        GiftListActivity.this.setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void showGiftList(List<GiftSumListBean> giftSums) {
        // A null list leaves the adapter's current summaries unchanged. Any other list must be an
        // ArrayList, or the cast throws.
        if (giftSums == null) {
            return;
        }
        giftAdapter.setGiftSums((ArrayList<GiftSumListBean>) giftSums);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is stored before the dialog opens, because showGiftConfirmDialog
        // reads it in mode 100.
        this.position = position;
        showGiftConfirmDialog();
    }
}
