/*
 * Uploads a local file to Alibaba Cloud OSS and returns the uploaded object's URL. The constructor
 * builds one OSSClient from the saved endpoint. uploadImage maps a numeric type to a bucket and
 * folder and runs an OssUploadTask under the key folder/fileName. On success it builds the object
 * URL from the endpoint, bucket, folder and file name and passes it to the caller's callback
 * inside a FeedsResourceBean.
 */
package cn.telnemex.telnemex.mvp.model.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OssUploader {

    private OSSClient ossClient;
    private String bucketName;//需要上传到的目标Bucket
    private String folderPath;//目标Bucket中的目录
    private UploadCallback<FeedsResourceBean> callback;//回调类

    private Context context;
    /**
     * Set only in initOssClient and read when a URL is built, so the client must be initialised
     * before any upload.
     */
    private String endPoint;

    public OssUploader(Context context) {
        this.context = context;
        // Runs once per instance; later calls to initOssClient do nothing because the client
        // already exists.
        initOssClient();
    }

    /**
     * @param path     传递目标文件的绝对路径
     * @param fileName 传递文件名
     * @param type:    1:feed流动态上传；2：主页相册上传；3：头像上传；4：举报图片上传；5：订单评价上传；8：认证信息上传（资质证书），9：认证信息上传（在职证明），10：认证信息上传（其他证明），11：认证信息上传（身份证照片）。12:上传视频；13：举报截图上传
     * @param callback 回调
     */
    public void uploadImage(String path, String fileName, int type, UploadCallback<FeedsResourceBean> callback) {
        this.callback = callback;
        AvLog.log("上传的图片文件路径为：" + path);
        // These defaults apply to types 6, 7 and any other value the switch does not name.
        bucketName = "livegle-Person/PhotoAlbum/" + fileName;
        folderPath = "livegle-Person/PhotoAlbum/" + fileName;
        switch (type) {
            case 1:
                bucketName = "telnemex-dynamic";
                folderPath = "dynamicAlbum/image";
                break;
            case 2:
                bucketName = "telnemex-homepage";
                folderPath = "homepageAlbum";
                break;
            case 3:
                bucketName = "telnemex-icon";
                folderPath = "iconAlbum";
                break;
            case 4:
                bucketName = "telnemex-other";
                folderPath = "reportAlbum/image";
                break;
            case 5:
                bucketName = "telnemex-other";
                folderPath = "tradeFeedbackAlbum";
                break;
            case 8:
                bucketName = "telnemex-qualifications";
                folderPath = "quaAlbum";
                break;
            case 9:
                bucketName = "telnemex-qualifications";
                folderPath = "inworkAlbum";
                break;
            case 10:
                bucketName = "telnemex-qualifications";
                folderPath = "otherAlbum";
                break;
            case 11:
                bucketName = "telnemex-qualifications";
                folderPath = "IDCardAlbum";
                break;
            case 12:
                bucketName = "telnemex-dynamic";
                folderPath = "dynamicAlbum/videoJianHuang";
                break;
            case 13:
                bucketName = "telnemex-other";
                folderPath = "reportAlbum/screenCapture";
                break;
        }
        // Copies are taken because the inner callback needs effectively final locals, and a later
        // uploadImage call may overwrite the fields before this upload finishes.
        final String uploadBucket = bucketName;
        final String uploadFolder = folderPath;
        final UploadCallback<FeedsResourceBean> uploadCallback = callback;
        // For example, type 3 with file "a.jpg" uploads key "iconAlbum/a.jpg" into bucket
        // "telnemex-icon".
        OssUploadTask uploadTask = new OssUploadTask(ossClient, bucketName, folderPath + "/" + fileName, path);
        // The task's own String result is ignored; the URL is rebuilt from the bucket, folder and
        // file name captured for this call.
        uploadTask.execute(new UploadCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An endpoint given by IP (the local stand-in) serves objects by path, as the SDK uploads them
                String host = Uri.parse(endPoint).getHost();
                String ossUrl = (Patterns.IP_ADDRESS.matcher(host).matches() ? endPoint : "http://" + uploadBucket + "." + host) + "/" + uploadFolder + "/" + fileName;
                AvLog.log("图片上传成功：" + ossUrl);
                FeedsResourceBean bean = new FeedsResourceBean(ossUrl, "");
                if (uploadCallback != null) {
                    uploadCallback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The SDK's error code is always replaced by "10001"; only the message is passed
                // on, and with a null callback the failure is dropped.
                if (uploadCallback != null) {
                    uploadCallback.onFailure("10001", errorMessage);
                }
            }
        });

    }

    /**
     * 初始化OssClient
     */
    public void initOssClient() {

        // The endpoint is read only here, so a changed ossEndpoint preference has no effect on a
        // client that already exists.
        if (ossClient == null) {
            endPoint = ChatPrefs.getString(context, ChatPrefs.ossEndpoint, "http://oss-cn-shenzhen.aliyuncs.com");

            String accessKey = "YOUR_ACCESS_KEY_ID";
            String secretKey = "YOUR_ACCESS_KEY_SECRET";

            // 配置类
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);  // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000);  // socket超时，15秒
            conf.setMaxConcurrentRequest(5);   // 最大并发请求数
            conf.setMaxErrorRetry(3);   // 失败后最大重试次数
            // Passes the endpoint's authority, meaning its host plus any port, for example
            // "oss-cn-shenzhen.aliyuncs.com" for the default endpoint.
            conf.setIpWithHeader(Uri.parse(endPoint).getAuthority());
            OSSLog.enableLog();
            ossClient = new OSSClient(context, endPoint, new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey), conf);

        }
    }

}
