/*
 * Collects a safe email address, either for first setup or for changing an existing one, checks
 * it, and passes it on to WriteEmailCodeActivity. start records the mode flag and the current
 * email in the Intent; initData reads them back and, in change mode, retitles the screen and
 * prefills the field. A click on btn_next, wired through the view binding, trims the input and
 * validates it with a toast on failure; on success it opens the next screen and finishes this one.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * 设置安全邮箱页面
 */

public class SetSafeEmailActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar)
    TitleView mLayoutTitleBar;
    @BindView(R.id.edit_safe_email)
    DeletableEditText mEditSafeEmail;
    @BindView(R.id.txt_safe_email)
    TextView mTxtSafeEmail;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private boolean isSetEmail;
    private String email;
    private AppComponent appComponent;

    public static void start(Context context, boolean isSetEmail, String email) {
        Intent intent = new Intent(context, SetSafeEmailActivity.class);
        intent.putExtra("isSetEmail", isSetEmail);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * Only change mode alters the screen, and it needs a non-null email extra, because its length
     * places the cursor after the prefilled text.
     */
    private void onSubmitStart() {
        if (!isSetEmail) {
            mLayoutTitleBar.setTitleText("修改安全邮箱");
            mEditSafeEmail.setText(email);
            mEditSafeEmail.setSelection(email.length());
            mBtnNext.setText("修改安全邮箱");
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        goNext(getInputEmail());
    }

    private void goNext(String email) {
        if (isValidEmail(email)) {
            WriteEmailCodeActivity.start(this, email);
            finish();
        }
    }

    private boolean isValidEmail(String email) {
        // Blank and malformed input each show their own toast and return false; only input that
        // passes ClickUtils.isEmail returns true.
        if (DateTextUtils.isBlank(email)) {
            showToast("请输入安全邮箱");
        } else if (!ClickUtils.isEmail(email)) {
            showToast("你输入的邮箱格式有误，请重新输入");
        } else {
            return true;
        }
        return false;
    }

    private String getInputEmail() {
        return mEditSafeEmail.getText().toString().trim();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_safe_email;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras must be read first, since onSubmitStart branches on isSetEmail and uses email.
        readIntentExtras();
        onSubmitStart();
    }

    private void readIntentExtras() {
        // A missing flag defaults to true, which is setup mode and leaves the screen as laid out.
        isSetEmail = getIntent().getBooleanExtra("isSetEmail", true);
        email = getIntent().getStringExtra("email");
    }
}
