/*
 * Presenter for a report screen that checks the report text and image count, uploads each picked
 * image through OssUploader, and submits the report record through the model. Each image's URL is
 * added once its upload succeeds. submitReport stores content, subject id and subject type in
 * fields because the upload callbacks and submitReportRecord read them later. imageUrls and
 * uploadedCount are shared by all callbacks of one submission, and the record is sent only after
 * the success count reaches the number of images.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import android.app.Application;
import android.content.Context;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.AuthContract.AuthModel;
import cn.telnemex.telnemex.mvp.contract.AuthContract.AuthView;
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

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReportPresenter extends BasePresenter<AuthModel, AuthView> {

    /**
     * Built once, lazily, by initOss and then reused for later submissions.
     */
    private OSSClient ossClient;
    private OssUploader imageUploader;
    /**
     * Holds the comma-terminated image URLs of the current submission, appended in the order
     * uploads finish.
     */
    private StringBuilder imageUrls = new StringBuilder();
    private String subjectId;
    private String subjectType;
    private String content;

    public RxErrorHandler errorHandler;
    /**
     * Successful uploads in the current submission, compared against the image total in onSuccess.
     */
    private int uploadedCount;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ReportPresenter(AuthModel model, AuthView rootView, RxErrorHandler handler, Application application,
                           ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the view is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void submitReport(String content, List<String> imagePaths, final String subjectId, String subjectType) {
        this.content = content;
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        // Nothing is uploaded or sent when validation fails; validateReport has already shown a
        // toast.
        if (validateReport(content, imagePaths)) {
            initOss(mRootView.getActivity());
            imageUploader = new OssUploader(mRootView.getActivity());
            // List.remove(Object) drops only the first empty entry.
            if (imagePaths != null && imagePaths.contains("")) {
                imagePaths.remove("");
            }
            if (imagePaths == null || imagePaths.size() == 0) {
                // With no images, the record is sent straight away with an empty URL string.
                submitReportRecord(content, "", subjectId);
            } else {
                // 清除上次提交留下的图片地址
                imageUrls.setLength(0);
                uploadedCount = 0;
                // The total is captured once so every callback compares against the same count.
                final int size = imagePaths.size();
                for (int i = 0; i < imagePaths.size(); i++) {
                    // customerId must be a String for this to compile, so this concatenates: time
                    // 123, customerId "42", i 0 gives "123420".
                    String id = System.currentTimeMillis() + TelnemexApp.customerId + i;
                    uploadImages(id, imagePaths.get(i), size);
                }
            }
        }
    }

    private void uploadImages(String id, String filePath, final int totalCount) {
        // The 4 is passed through to the uploader as given.
        imageUploader.uploadImage(filePath, id, 4, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean result) {
                uploadedCount++;
                String imageUrl = result.imageUrl;
                imageUrls.append(imageUrl);
                imageUrls.append(",");

                // With 3 images, the third success makes the count 3 and sends "u1,u2,u3," with
                // its trailing comma.
                if (uploadedCount >= totalCount) {
                    submitReportRecord(content, imageUrls.toString(), subjectId);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed upload does not increase uploadedCount, so the total is not reached and
                // no record is sent from this path.
                mRootView.showMessage("图片上传失败" + code + msg);
            }
        });
    }

    private void submitReportRecord(String content, String imageUrls, String subjectId) {
        // customerId and the stored subjectType come from outside; null and "1" are passed as
        // given, and applyLoading ties a loading indicator to the view.
        mModel.submitAuth(TelnemexApp.customerId, subjectId, content, subjectType, null, "1", imageUrls)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object stringBaseJson) {
                        // The stream is typed Object, so the result is cast to BaseJson here.
                        onSubmitResult((BaseJson<Object>) stringBaseJson);
                    }

                    void onSubmitResult(@NonNull BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            mRootView.showToast("举报成功");
                        } else {
                            mRootView.showToast(result.message);
                        }
                        // The screen closes after any server reply, success or not.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: blank text, then text
     * under 20 characters, then more than 5 images. A 19-character description returns false even
     * with valid images.
     */
    private boolean validateReport(String content, List<String> imagePath) {
        if (DateTextUtils.isBlank(content)) {
            mRootView.showToast("请输入举报描述");
            return false;
        } else if (content.length() < 20) {
            mRootView.showToast("你输入20个文字以上，我们才能了解到你的问题");
        } else if (imagePath != null && imagePath.size() > 5) {
            mRootView.showToast("只能选择5张图片");
        } else {
            return true;
        }
        return false;
    }

    private void initOss(Context context) {
        if (ossClient == null) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID",
                    "YOUR_ACCESS_KEY_SECRET");
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            OSSLog.enableLog();
            // The endpoint is read from ChatPrefs, with the built-in address used when none is
            // stored.
            ossClient = new OSSClient(context, ChatPrefs.getString(context, ChatPrefs.ossEndpoint, "http://oss-cn-shenzhen.aliyuncs.com"), credentialProvider, conf);
        }
    }
}
