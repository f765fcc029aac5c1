/*
 * Withdrawal form. showCapital fills the balance, name, account and phone hint from the
 * presenter's CapitalBean, and typing an amount previews what will arrive after the fee. The
 * send-code button asks the presenter for the bound phone; getActivity2 starts a 60-second resend
 * countdown, and beginLoading instead prompts the user to bind a phone first. Apply passes the
 * trimmed form fields to presenter.withdraw. The countdown runs on the handler from AppUtils, and
 * endLoading, also called from onDestroy, stops it.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.di.component.DaggerCashOutComponentImpl;
import cn.telnemex.telnemex.di.module.CashOutModule;
import cn.telnemex.telnemex.mvp.contract.CapitalContract;
import cn.telnemex.telnemex.mvp.model.bean.CapitalBean;
import cn.telnemex.telnemex.mvp.presenter.CashOutPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description：<CashOutActivity><br>
 */
public class CashOutActivity extends BaseActivity<CashOutPresenter> implements CapitalContract.CapitalView {

    @BindView(R.id.act_cash_out_fivegain)
    TextView mActCashOutFivegain;
    @BindView(R.id.act_cash_out_gianzibi)
    TextView mActCashOutGianzibi;
    @BindView(R.id.act_cash_out_nameet)
    EditText mActCashOutNameet;
    @BindView(R.id.act_cash_out_zhifubaoet)
    DeletableEditText mActCashOutZhifubaoet;
    @BindView(R.id.act_cash_out_codetv)
    TextView mActCashOutCodetv;
    @BindView(R.id.act_cash_out_codeet)
    EditText mActCashOutCodeet;
    @BindView(R.id.act_cash_out_moneyet)
    EditText mActCashOutMoneyet;
    @BindView(R.id.act_cash_out_all)
    TextView mActCashOutAll;
    @BindView(R.id.act_cash_out_moneytv)
    TextView mActCashOutMoneytv;
    @BindView(R.id.act_cash_out_applyfor)
    TextView mActCashOutApplyfor;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Non-null only while a countdown runs; cleared when the count reaches zero or by endLoading.
     */
    private CountdownTimer countdownTimer;
    /**
     * Last capital data shown, kept by showCapital.
     */
    private CapitalBean capitalBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the module's view and injects the
        // presenter.
        DaggerCashOutComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cashOutModule(new CashOutModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_out;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The watcher is bound before any data loads, so the preview also reacts when the all
        // button fills the amount field.
        bindMoneyWatcher();
        loadCustomerCode();
        // The result comes back through showCapital.
        presenter.loadCapital();
    }

    private void loadCustomerCode() {
        // Reads the customerCode extra put by start2.
        String customerCode = getIntent().getStringExtra("customerCode");
    }

    private void bindMoneyWatcher() {
        mActCashOutMoneyet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                // A blank field leaves the last preview in place. Non-numeric text such as "."
                // also leaves it in place.
                if (!DateTextUtils.isBlank(text)) {
                    try {
                        updateFee(text);
                    } catch (NumberFormatException e) {
                        // Partial input; keep the last preview.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows the amount that will arrive after a fee of 0.5%, held between 2 and 25; below 50 it
     * shows 0.00. For example, 100 gives a fee of 0.5 raised to 2, shown as 98.0元; 1000 gives a
     * fee of 5, shown as 995.0元; 6000 gives a fee of 30 capped at 25, shown as 5975.0元.
     * Non-numeric text throws NumberFormatException, which the watcher catches.
     */
    private void updateFee(String text) {
        Double inputAmount = Double.parseDouble(text);
        double v = inputAmount * 0.005;
        if (inputAmount < 50) {
            mActCashOutMoneytv.setText("0.00元");
        } else {
            // Clamps the fee: above 25 becomes 25, below 2 becomes 2.
            double extraAmount = v > 25 ? 25 : Math.max(v, 2);
            // Concatenating the double gives Java's default text, such as 98.0 rather than 98.00.
            mActCashOutMoneytv.setText(((inputAmount - extraAmount)) + "元");
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The message and the touch setting are applied on every call, so a reused dialog looks
        // the same each time.
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here, before any snackbar.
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
     * Starts the screen with the customer code in the customerCode extra.
     */
    public static void start2(Context context, String customerCode) {
        Intent intent = new Intent(context, CashOutActivity.class);
        intent.putExtra("customerCode", customerCode);
        context.startActivity(intent);
    }

    @OnClick({R.id.act_cash_out_codetv, R.id.act_cash_out_all, R.id.act_cash_out_applyfor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_cash_out_codetv:
                // Asks the presenter for the bound phone; the countdown or the binding prompt
                // follows through getActivity2 or beginLoading.
                presenter.fetchBoundMobile();
                break;
            case R.id.act_cash_out_applyfor:
                // The amount is sent as typed, trimmed but not parsed.
                presenter.withdraw(2, getRealName(), getAlipayAccount(), getCode(), getMoney());
                break;
            case R.id.act_cash_out_all:
                // Setting the text fires the amount watcher, so the fee preview updates too.
                mActCashOutMoneyet.setText(getMaxAmount());
                break;
        }
    }

    /**
     * Returns the balance shown in the balance view, capped at 5000: 7200.5 gives "5000" and 320.5
     * gives "320.5". Expects that view to hold a number, as showCapital sets it from cashAmt.
     */
    private String getMaxAmount() {
        double gianzibi = Double.parseDouble(mActCashOutGianzibi.getText().toString().trim());
        return gianzibi > 5000 ? "5000" : ("" + gianzibi);
    }

    private String getMoney() {
        return mActCashOutMoneyet.getText().toString().trim();
    }

    private String getCode() {
        return mActCashOutCodeet.getText().toString().trim();
    }

    private String getAlipayAccount() {
        return mActCashOutZhifubaoet.getText().toString().trim();
    }

    private String getRealName() {
        return mActCashOutNameet.getText().toString().trim();
    }

    /**
     * Starts a fresh 60-second resend countdown; its first tick lands one second later.
     */
    @Override
    public void getActivity2() {
        // 60000 is a whole number of seconds, which the countdown's exact zero check relies on.
        countdownTimer = new CountdownTimer(60000);
        countdownTimer.start();
    }

    @Override
    public void beginLoading() {
        // Tells the user that no phone is bound and offers to open the phone binding screen.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("你还未绑定手机号，请先绑定手机号，再进行提现").setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BindTelVerActivity.start3(CashOutActivity.this);
            }
        }).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Removes the pending tick and drops the timer; when no countdown runs, only the null
     * assignment has an effect.
     */
    @Override
    public void endLoading() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so no countdown callback touches the views after destroy.
        endLoading();
        super.onDestroy();
    }

    @Override
    public void showCapital(CapitalBean capitalBean) {
        this.capitalBean = capitalBean;
        mActCashOutFivegain.setText(capitalBean.gainsBalTmp);
        mActCashOutGianzibi.setText(capitalBean.cashAmt);
        mActCashOutNameet.setText(capitalBean.targetName);
        mActCashOutZhifubaoet.setText(capitalBean.targetAcct);
        // The hint shows where the code will be sent, with the phone passed through maskPhone.
        mActCashOutCodeet.setHint("发送到" + DateTextUtils.maskPhone(capitalBean.mobile));
    }

    /**
     * A one-second tick that reposts itself on the handler, updating the code button text and
     * keeping the button disabled until the count reaches zero.
     */
    class CountdownTimer implements Runnable {
        public CountdownTimer(long time) {
            remainingMillis = time;
        }

        private long remainingMillis;

        @Override
        public void run() {
            // Decrements before displaying, so the first tick shows 59 for a 60000 start.
            remainingMillis -= 1000;
            Date date1 = new Date(remainingMillis);
            // Only the seconds field is printed: 59000 ms formats as 59.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
            String format = simpleDateFormat.format(date1);
            mActCashOutCodetv.setText(format + "s后重新获取");
            mActCashOutCodetv.setEnabled(false);
            // The next tick is posted before the zero check, and the cancel below removes it once
            // the count ends.
            AppUtils.getHandler().postDelayed(this, 1000);
            // Exact equality requires the start value to be a multiple of 1000.
            if (remainingMillis == 0) {
                mActCashOutCodetv.setText("点击重新获取");
                mActCashOutCodetv.setEnabled(true);
                cancel();
                // Clears the activity's field so a later endLoading has nothing to cancel.
                countdownTimer = null;
            }
        }

        /**
         * The first tick runs one second after start.
         */
        public void start() {
            AppUtils.getHandler().postDelayed(this, 1000);
        }

        public void cancel() {
            AppUtils.getHandler().removeCallbacks(this);
        }
    }
}
