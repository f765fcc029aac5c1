/*
 * Sends a profile edit form, first uploading a new picture when one is given. updateUserData shows
 * loading, then either submits at once with a null image url, or creates the OSS client and an
 * OssUploader and submits from the upload success callback with the returned url. submit hides
 * loading, toasts the result, closes the screen and posts a refresh event for every reply. The OSS
 * client is kept in a field and built once per presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import android.app.Activity;
import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.SubmitContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.model.upload.OssUploader;
import cn.telnemex.telnemex.mvp.model.upload.UploadCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class EditUserDataPresenter extends BasePresenter<SubmitContract.SubmitModel, SubmitContract.SubmitView> {

    /**
     * Replaced on each updateUserData call that carries a picture.
     */
    private OssUploader uploader;
    /**
     * Built lazily by initOssClient and reused while it is non-null.
     */
    private OSSClient ossClient;
    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EditUserDataPresenter(SubmitContract.SubmitModel model, SubmitContract.SubmitView view,
                                 RxErrorHandler errorHandler,
                                 Application application,
                                 ImageLoader imageLoader,
                                 AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * logoPath is the path handed to uploadImage; null or empty means no new picture.
     */
    public void updateUserData(String logoPath, String name, String brief, int sex, String city, String tag,
                               String company, String position) {
        // Loading starts here and is hidden in the form response, or when the picture upload fails.
        mRootView.showLoading();
        // No new picture: the form goes out at once with no photo, and the stored one is kept.
        if (logoPath == null || logoPath.isEmpty()) {
            submit(null, name, brief, sex, city, tag, company, position);
            return;
        }
        // 先上传图片
        initOssClient(mRootView.getActivity2());
        uploader = new OssUploader(mRootView.getActivity2());
        // The name is built from the current time in milliseconds and the customer id, with a .jpg
        // suffix; objectKey puts a folder prefix in front of it.
        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
        String objectKey = "livegle-picture/test/" + fileName;
        // With a new picture the form is sent from inside the upload success callback, with its url.
        uploader.uploadImage(logoPath, fileName, 3, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(final FeedsResourceBean bean) {
                // 上传成功, 再修改数据
                submit(bean.imageUrl, name, brief, sex, city, tag, company, position);
            }

            // On failure loading is hidden, no form is sent and the screen stays open.
            @Override
            public void onFailure(String callbackPath, String error) {
                mRootView.hideLoading();
                // The prefix, callbackPath and error are joined with no separators.
                mRootView.showMessage("图片上传失败" + callbackPath + error);
            }
        });
    }

    /**
     * submitForm takes the fields in another order: imageUrl after name, then company and position
     * before brief. A null imageUrl is sent as is.
     */
    private void submit(String imageUrl, String name, String brief, int sex, String city, String tag,
                        String company, String position) {
        mModel.submitForm(TelnemexApp.customerId, name, imageUrl, company, position, brief, sex, city, tag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object value) {
                        handleResult((BaseJson<Object>) value);
                    }

                    public void handleResult(@NonNull BaseJson<Object> value) {
                        // Hidden first so both outcomes end the loading begun in updateUserData.
                        mRootView.hideLoading();
                        if (value.isSuccess()) {
                            mRootView.showToast("资料修改申请已提交，我们会在三个工作日内完成审核。");
                        } else {
                            mRootView.showToast(value.message);
                        }
                        // The screen closes and true is posted under "on_refresh_findmyinfo" on
                        // success and on failure alike, so listeners refresh even when the change
                        // was refused.
                        mRootView.killMyself();
                        EventBus.getDefault().post(true, "on_refresh_findmyinfo");
                    }
                });
    }

    /**
     * Builds the client only while ossClient is null, so later calls return at once. Timeouts are
     * 15 * 1000 = 15000 ms each, with up to 5 concurrent requests and 3 retries. The endpoint
     * comes from ChatPrefs, with a built-in default.
     */
    private void initOssClient(Activity activity) {
        if (ossClient == null) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            OSSLog.enableLog(); // 开启日志
            ossClient = new OSSClient(mRootView.getActivity2(), ChatPrefs.getString(mRootView.getActivity2(), ChatPrefs.ossEndpoint, "http://oss-cn-shenzhen.aliyuncs.com"), credentialProvider, conf);
        }
    }


}
