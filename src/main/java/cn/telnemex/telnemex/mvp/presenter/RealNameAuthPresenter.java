/*
 * Validates a real-name form and, only if it passes, hands the name, ID number and photo paths to
 * WriteSpecialistDataActivity and closes the current screen. submitAuth is the only entry point.
 * validateAuthInfo stops at the first failing check and reports it through the view's showMessage.
 * The model is a NullModel, and no request is made here.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.contract.NullContract.NullModel;
import cn.telnemex.telnemex.mvp.contract.NullContract.NullView;
import cn.telnemex.telnemex.mvp.ui.activity.WriteSpecialistDataActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RealNameAuthPresenter extends BasePresenter<NullModel, NullView> {
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RealNameAuthPresenter(NullModel model, NullView rootView,
                                 RxErrorHandler handler, Application application,
                                 ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 提交个人认证信息
     */
    public void submitAuth(Activity ctx, String name, String id, String[] pics) {
        // Only a full pass starts the next screen, with the four values and 201 passed through
        // unchanged, and then closes this one; on any failure the screen stays open and shows the
        // message.
        if (validateAuthInfo(name, id, pics)) {
            WriteSpecialistDataActivity.startWithPhotos(ctx, name, id, pics, 201);
            mRootView.killMyself();
        }
    }

    /**
     * Checks run in order and return false at the first failure, so the user sees one message at a
     * time: a 17-character ID with no photos reports only the length. pics must hold at least two
     * entries, index 0 for the handheld photo and 1 for the back, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean validateAuthInfo(String name, String id, String[] pics) {
        if (DateTextUtils.isBlank(name)) {
            mRootView.showMessage("请输入你的真实姓名");
            return false;
        } else if (DateTextUtils.isBlank(id)) {
            mRootView.showMessage("请输入你的身份证号码");
            return false;
        } else if (id.length() != 18) {
            mRootView.showMessage("请输入正确位数的身份证号");
            return false;
        } else if (DateTextUtils.isBlank(pics[0])) {
            mRootView.showMessage("请拍摄手持身份证图片");
            return false;
        } else if (DateTextUtils.isBlank(pics[1])) {
            mRootView.showMessage("请拍摄身份证背面图片");
            return false;
        }
        return true;
    }
}
