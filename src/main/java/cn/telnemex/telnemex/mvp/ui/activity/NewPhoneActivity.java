/*
 * First step of entering a new phone number. Tapping next checks that the trimmed text is not
 * blank and has at least 11 characters. If it passes, a confirmation dialog shows the number
 * highlighted in the theme color, and confirming opens WriteCodeActivity with the number and
 * closes this screen. Input that fails the check only shows a toast.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public class NewPhoneActivity extends BaseActivity {

    private AppComponent appComponent;

    @BindView(R.id.et_verify_code)
    DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewPhoneActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Trimmed so spaces around the number do not count toward its length.
        final String phone = mEtVerifyCode.getText().toString().trim();
        String message = "我们将发送短信到这个号码：\n" + phone;
        SpannableString ss = new SpannableString(message);
        // highlight the last 11 characters (the phone number)
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        // The span is built before validation, but the prefix before the number is 14 characters,
        // so the start stays non-negative even for an empty entry (14 + 0 - 11 = 3); an 11-digit
        // entry gives exactly 14 to 25.
        ss.setSpan(foregroundColorSpan, message.length() - 11, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The dialog appears only for input that passes the check; otherwise isValidPhone has
        // already shown a toast.
        if (isValidPhone(phone)) {
            new AlertDialog.Builder(this)
                    .setTitle("确认手机号码")
                    .setMessage(ss)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            WriteCodeActivity.start(NewPhoneActivity.this, phone);
                            // Finishing after the start means going back from the code screen does
                            // not return here.
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Returns false after a toast naming the first failed rule: blank input is checked before
     * length. Any non-blank text of 11 or more characters returns true, since length is the only
     * format rule.
     */
    private boolean isValidPhone(String phone) {
        if (DateTextUtils.isBlank(phone)) {
            showToast("请输入手机号");
        } else if (phone.length() < 11) {
            showToast("请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }
}
