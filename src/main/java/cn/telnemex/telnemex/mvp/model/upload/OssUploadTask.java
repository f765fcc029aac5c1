/*
 * Wraps one asynchronous OSS put. The constructor builds the PutObjectRequest once. execute()
 * starts the upload and relays the outcome to an UploadCallback through a main-thread Handler, so
 * callers may touch views from either callback.
 */
package cn.telnemex.telnemex.mvp.model.upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts one local file to an OSS bucket under the object key; the callback gets the key, on the main thread.
 */
public class OssUploadTask {
    private final OSSClient client;
    private final PutObjectRequest request;

    public OssUploadTask(OSSClient client, String bucketName, String objectKey, String filePath) {
        this.client = client;
        this.request = new PutObjectRequest(bucketName, objectKey, filePath);
    }

    public void execute(final UploadCallback<String> callback) {
        // Bound to the main looper whatever thread execute() runs on, so both outcomes are posted
        // to the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest put, PutObjectResult result) {
                main.post(() -> callback.onSuccess(put.getObjectKey()));
            }

            @Override
            public void onFailure(PutObjectRequest put, ClientException client, ServiceException service) {
                // Prefers the server's raw message, then the client exception's message, and
                // otherwise an empty string. For example, a failure with only a ClientException
                // gives error code "" and the client's message.
                String message = service != null ? service.getRawMessage() : client != null ? client.getMessage() : "";
                main.post(() -> callback.onFailure(service != null ? service.getErrorCode() : "", message));
            }
        });
    }
}
