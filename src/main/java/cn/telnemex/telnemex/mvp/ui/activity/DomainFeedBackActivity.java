/*
 * Feedback entry screen: the user types into an EditText, and the title bar's right button
 * triggers submission. onSubmitStart installs that button's listener, which
 * DomainFeedBackTitleListener.create builds from this activity. submitFeedback then passes the
 * trimmed text to the injected presenter. Among the OperationView callbacks, showMessage shows a
 * snackbar, launchActivity starts a screen through ArmsUtils, and killMyself hides the keyboard
 * and finishes.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerDomainFeedBackComponent;
import cn.telnemex.telnemex.di.module.DomainFeedBackModule;
import cn.telnemex.telnemex.mvp.contract.OperationContract;
import cn.telnemex.telnemex.mvp.presenter.DomainFeedBackPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class DomainFeedBackActivity extends BaseActivity<DomainFeedBackPresenter> implements OperationContract.OperationView {

    @BindView(R.id.act_domain_feed_titleview)
    TitleView mActDomainFeedTitleview;
    @BindView(R.id.act_domain_feed_et)
    EditText mActDomainFeedEt;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity passed into the module, and injects the
        // presenter that submitFeedback calls.
        DaggerDomainFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .domainFeedBackModule(new DomainFeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_domain_feed_back;
    }

    @Override
    protected boolean isSoftInputResize() {
        return super.isSoftInputResize();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onSubmitStart();
    }

    private void onSubmitStart() {
        mActDomainFeedTitleview.setRightBtnClickListener(DomainFeedBackTitleListener.create(this));
    }

    /**
     * Reads the text at the moment of the call. For example, "  slow  " is sent as "slow", and an
     * entry of only spaces is sent as an empty string.
     */
    final void submitFeedback() {
        presenter.submitFeedback(getInputText());
    }

    private String getInputText() {
        return mActDomainFeedEt.getText().toString().trim();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions throws on a null message before the snackbar is shown, and launchActivity
        // applies the same check to its intent.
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
        // The keyboard is hidden before finish so that it does not stay up over the screen
        // underneath.
        SystemUtils.hideSoftKeyboardIfVisible(this);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DomainFeedBackActivity.class));
    }

}
