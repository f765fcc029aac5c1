/*
 * Presenter for a feedback form that validates the reason text, uploads the attached images (one
 * uploader call per path) and then submits the form with the uploaded image URLs. submitFeedback
 * stores the reason, contact and type in fields and resets uploadedCount. Each successful upload
 * callback increments that count and appends its URL to imageUrls, and when the count reaches the
 * number of images, submitOperation sends everything to the model. With no images left, the form
 * is submitted at once. uploadImage reads the uploader that submitFeedback creates, so it depends
 * on submitFeedback having run first.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import android.app.Application;
import android.content.Context;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.model.upload.OssUploader;
import cn.telnemex.telnemex.mvp.model.upload.UploadCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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
public class TradeFeedbackPresenter extends BasePresenter<ActivityOperationContract.ActivityOperationModel, ActivityOperationContract.ActivityOperationView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private OssUploader uploader;
    private AppManager appManager;
    /**
     * Number of upload callbacks that have succeeded in the current submission; compared against
     * the image count to trigger the submit.
     */
    private int uploadedCount;
    /**
     * Uploaded URLs, each followed by a comma, so two uploads give "u1,u2,"; sent as one string by
     * submitOperation.
     */
    private StringBuilder imageUrls = new StringBuilder();
    private String feedbackReason;
    private String feedbackContact;
    private int feedbackType;
    // 阿里云上传工具
    private OSSClient ossClient;

    @Inject
    public TradeFeedbackPresenter(ActivityOperationContract.ActivityOperationModel model, ActivityOperationContract.ActivityOperationView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void submitFeedback(List<String> resourceUrls, String feedbackReason, String feedbackContact, int feedbackType) {
        // The blank check comes before the length check, so an empty reason gets its own message;
        // after that, fewer than 20 characters is rejected, so 19 fails and 20 passes.
        if (DateTextUtils.isBlank(feedbackReason)) {
            mRootView.showToast("请输入反馈原因");
            return;
        }
        if (feedbackReason.length() < 20) {
            mRootView.showToast("反馈描述最少20个字");
            return;
        }
        // Loading starts here and is hidden by the reply handler in submitOperation. The fields
        // are stored because submitOperation reads them, and it may run later from an upload
        // callback.
        mRootView.showLoading();
        this.feedbackReason = feedbackReason;
        this.feedbackContact = feedbackContact;
        this.feedbackType = feedbackType;

        initOssClient(mRootView.getActivity());
        uploader = new OssUploader(mRootView.getActivity());
        // The add-photo slot is no photo; with no photo left the feedback is submitted at once.
        resourceUrls.remove("");
        // Reset before the uploads start so this submission's count begins at zero.
        uploadedCount = 0;
        if (resourceUrls.isEmpty()) {
            submitOperation();
        }
        for (int i = 0; i < resourceUrls.size(); i++) {
            // Key built from the current time, the customer id and the loop index, ending in .jpg.
            String objectKey = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
            String imagePath = resourceUrls.get(i);
            // Every upload receives the total list size, so whichever callback brings
            // uploadedCount up to it triggers the submit.
            uploadImage(imagePath, objectKey, resourceUrls.size());
        }
    }

    public void uploadImage(String imagePath, String objectKey, final int imageSize) {
        uploader.uploadImage(imagePath, objectKey, 5, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean uploadedBean) {
                uploadedCount++;
                String imageUrl = uploadedBean.imageUrl;
                imageUrls.append(imageUrl);
                imageUrls.append(",");
                // Example with three images: the third success makes uploadedCount 3, equal to
                // imageSize, and submits, while the first two only append.
                if (uploadedCount >= imageSize) {
                    submitOperation();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                mRootView.killMyself();
            }
        });
    }

    /**
     * Sends the contact, type, reason and joined URL string for the current customer. On success
     * the view gets onOperationDone; on failure the message is toasted and the screen closed.
     * hideLoading follows in both branches of a received reply.
     */
    private void submitOperation() {
        mModel.submitOperation(TelnemexApp.customerId, feedbackContact, feedbackType, feedbackReason, imageUrls.toString())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.onOperationDone();
                        } else {
                            mRootView.showToast(response.message);
                            mRootView.killMyself();
                        }
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Builds the client once per presenter from a plain-text access-key credential provider. It
     * uses 15-second connection and socket timeouts (15 * 1000 ms), at most 5 concurrent requests
     * and 3 retries, with the endpoint read from ChatPrefs and a fixed default.
     */
    private void initOssClient(Context context) {
        if (ossClient == null) {
            String AK = "YOUR_OSS_ACCESS_KEY_ID";
            String SK = "YOUR_OSS_ACCESS_KEY_SECRET";
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AK, SK);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            OSSLog.enableLog();
            String endPoint = ChatPrefs.getString(context, ChatPrefs.ossEndpoint, "http://oss-cn-shenzhen.aliyuncs.com");
            ossClient = new OSSClient(context, endPoint, credentialProvider, conf);

        }
    }

}
