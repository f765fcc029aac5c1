/*
 * Collects a problem report about one transaction: text, photos from a grid, and the transaction
 * identity passed in by start. initData reads tradeNum, tradeTime and specFlag from the intent,
 * shows the number and the formatted time, then builds a three-column PhotoAdapter grid. The
 * submit button passes the adapter's photos, the trimmed text, tradeNum and specFlag to the
 * presenter. showLoading and hideLoading manage a progress dialog, and onOperationDone swaps the
 * form for the result view.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.di.DaggerTradeFeedbackComponent;
import cn.telnemex.telnemex.di.module.TradeFeedbackModule;
import cn.telnemex.telnemex.mvp.adapter.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract;
import cn.telnemex.telnemex.mvp.presenter.TradeFeedbackPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 问题反馈
 */
public class TradeFeedbackActivity extends BaseActivity<TradeFeedbackPresenter> implements ActivityOperationContract.ActivityOperationView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.act_trade_feedback_submit)
    TextView mActTradeFeedbackSubmit;

    @BindView(R.id.act_trade_feedback_result)
    TextView mActTradeFeedbackResult;
    @BindView(R.id.act_trade_feedback_success_tv)
    TextView mActTradeFeedbackSuccessTv;
    @BindView(R.id.act_trade_feedback_et)
    EditText mActTradeFeedbackEt;
    @BindView(R.id.act_trade_feedback_tradenum)
    TextView mActTradeFeedbackTradenum;
    @BindView(R.id.act_trade_feedback_tradetime)
    TextView mActTradeFeedbackTradetime;

    @BindView(R.id.act_trade_feedback_ll)
    LinearLayout mActTradeFeedbackLl;
    @BindView(R.id.act_trade_feedback_sv)
    ScrollView mActTradeFeedbackSv;

    /**
     * Created on demand by showLoading and set back to null by hideLoading, so each loading phase
     * gets a new dialog.
     */
    private ProgressDialog progressDialog;

    private PhotoAdapter adapter;
    /**
     * Copied from the intent extras; the same tradeNum and specFlag are sent with the submission.
     */
    private String tradeNum;
    private long tradeTime;
    private int specFlag;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradeFeedbackComponent
                .builder()
                .initialize(appComponent)
                .tradeFeedbackModule(new TradeFeedbackModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trade_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras must be read first, because showTradeInfo displays them.
        readIntentExtras();
        showTradeInfo();
        initRecyclerView();


    }

    private void initRecyclerView() {
        adapter = new PhotoAdapter(5, this);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        mRecyclerview.addItemDecoration(spaceItemDecoration);
        mRecyclerview.setAdapter(adapter);
    }

    private void showTradeInfo() {
        // A missing tradeNum extra yields null, which the concatenation shows as the word null.
        mActTradeFeedbackTradenum.setText("交易流水号："+tradeNum);
        mActTradeFeedbackTradetime.setText("交易时间："+DateTextUtils.formatDateTime(tradeTime));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        tradeNum = intent.getStringExtra("tradeNum");
        // If these extras are absent, both the time and the flag default to 0.
        tradeTime = intent.getLongExtra("tradeTime", 0);
        specFlag = intent.getIntExtra("specFlag", 0);
    }

    @Override
    public void showLoading() {
        // Reuses an existing dialog, so calling showLoading twice does not create a second one.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("提交中...");
        // Outside taps cannot dismiss the dialog; back can still cancel it, since setCancelable is
        // not changed.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the reference makes the next showLoading build a fresh dialog.
            progressDialog = null;
        }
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

    /**
     * The extra keys here must match readIntentExtras; a renamed key silently falls back to null
     * or 0.
     */
    public static void start(Context context, String tradeNum, long tradeTime, int specFlag) {
        Intent intent = new Intent(context, TradeFeedbackActivity.class);
        intent.putExtra("tradeNum", tradeNum);
        intent.putExtra("tradeTime", tradeTime);
        intent.putExtra("specFlag", specFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first here, and the adapter is used without a null check, so this relies on
        // initData having created it before any result arrives.
        adapter.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick(R.id.act_trade_feedback_submit)
    public void onViewClicked() {
        // Sends the current photo list and the trimmed text, so an entry made only of spaces
        // arrives as an empty string.
        presenter.submitFeedback(adapter.getPhotos(),getFeedbackText(),tradeNum, specFlag);
    }

    private String getFeedbackText() {
        return mActTradeFeedbackEt.getText().toString().trim();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onOperationDone() {
        // After success, the form's scroll view is removed from the layout and the result view is
        // shown; the screen stays open.
        mActTradeFeedbackResult.setVisibility(View.VISIBLE);
        mActTradeFeedbackSv.setVisibility(View.GONE);
    }
}
