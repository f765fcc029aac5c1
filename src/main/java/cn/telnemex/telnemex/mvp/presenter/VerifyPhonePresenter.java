/*
 * Checks a phone number and a code taken from the view. When both pass, it opens the
 * verification-code screen and closes the current one. Only the checks call into the view for
 * messages, and no model call is made.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;
import cn.telnemex.telnemex.mvp.ui.activity.login.GetVerifyCodeActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VerifyPhonePresenter extends BasePresenter<ContentTitleContract.ContentTitleModel, ContentTitleContract.ContentTitleView> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public VerifyPhonePresenter(ContentTitleContract.ContentTitleModel model, ContentTitleContract.ContentTitleView rootView,
                                RxErrorHandler handler, Application application,
                                ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void verify(String phone, String code, String vcodeToken, int phoneType){
        // Because && short-circuits, a phone that fails the check means the code is not checked,
        // so only one message appears.
        if (validatePhone(phone) && validateCode(code)){
            // The phone, token and phone type are passed on unchanged, and the code itself is not
            // forwarded.
            GetVerifyCodeActivity.start4(mRootView.getActivity(), phone, vcodeToken, phoneType);
            mRootView.killMyself();
        }
    }

    private boolean validateCode(String code) {
        boolean flag = true;
        // The code must equal the view's title text exactly, so the match is case-sensitive and
        // surrounding spaces are not trimmed.
        if (!code.equals(mRootView.getTitleText())){
            mRootView.showMessage(AppUtils.getString(R.string.please_input_right_code));
            flag = false;
        }
        return flag;
    }

    private boolean validatePhone(String phone) {
        boolean flag = true;
        // Only the length is checked. A 10-character string fails, and any string of 11 or more
        // characters passes, whether or not it is all digits.
        if (phone.length() < 11){
            mRootView.showMessage(AppUtils.getString(R.string.please_input_right_phone));
            flag = false;
        }
        return flag;
    }

}
