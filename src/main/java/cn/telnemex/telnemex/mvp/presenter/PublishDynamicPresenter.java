/*
 * Drives the publish screen: it keeps a photo grid whose empty-string entry is the add cell (at
 * most nine photos), validates the input, then takes one of two flows. The photo flow starts every
 * photo upload through OssUploader at once and saves a text or image post when the last one
 * succeeds. The video flow runs frame extraction in the background, uploads the frame image, then
 * the extra images one after another, then fetches a VOD upload auth, uploads the video with the
 * Aliyun VOD client, and creates the video post. Both flows post publish_dynamic_success and close
 * the view. Later callbacks read fields set by publishDynamic and setVideoInfo, and setupPublish
 * must run first.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.model.bean.VideoUploadAuthBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.model.upload.OssUploader;
import cn.telnemex.telnemex.mvp.model.upload.UploadCallback;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PublishDynamicPresenter extends BasePresenter<VideoUploadContract.VideoUploadModel, VideoUploadContract.VideoUploadView> {
    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /*-- 文件上传部分--*/
    private String industryId;//行业id
    private String content;//动态内容
    private PublishPhotoAdapter photoAdapter;
    /**
     * Backing list of the photo grid; an empty string marks the add cell, kept last while fewer
     * than nine photos are held.
     */
    private List<String> imagePaths;
    /**
     * Created anew by each publishDynamic call that passes validation; every image upload in both
     * flows goes through it.
     */
    private OssUploader feedsUploader;
    private String firstFrameUrl;
    private String coverUrl;
    /**
     * Extra images for the video flow, handed in by setVideoInfo and uploaded one by one after the
     * frame image.
     */
    private List<String> imagePathsToUpload;
    /**
     * Index in imagePathsToUpload of the next image to upload; reset to 0 once the frame image is
     * up.
     */
    private int uploadIndex;
    /**
     * Comma-terminated URLs of the images uploaded in the video flow, in upload order.
     */
    private StringBuilder imageUrlBuilder = new StringBuilder();
    private List<String> mediaPaths;//传过来的多图或者视频路径

    /*--视频上传部分--*/
    private String videoFilePath;
    private VODUploadClient uploadClient;
    private String uploadAuth;
    private String uploadAddress;
    private File videoFile;
    private String videoId;
    private int videoWidth;
    private int videoHeight;
    private String[] beautyFilters;
    private String videoPath;//视频第一帧图片路径，用于上传
    private String publishType;//0无图片，1图片

    @Inject
    public PublishDynamicPresenter(VideoUploadContract.VideoUploadModel model, VideoUploadContract.VideoUploadView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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
     * Creates the grid list, its adapter and the VOD client, so it has to run before addPhotos,
     * removePhoto or any video upload.
     */
    public void setupPublish() {
        mRootView.onUploadStart();
        initPhotoList();
        initUploadClient();
    }

    private void initPhotoList() {
        imagePaths = new ArrayList<>();
        // The grid starts with only the add cell.
        imagePaths.add("");
        photoAdapter = new PublishPhotoAdapter(R.layout.item_choose_photo, imagePaths, 9);
        mRootView.showVideoEvent(photoAdapter);
        photoAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onPhotoItemClick);
        photoAdapter.setListener(this::removePhoto);
    }

    /**
     * Example: with nine photos and no add cell, removing one leaves eight, so the add cell is
     * appended again; if it is already present it is not added twice.
     */
    void removePhoto(int positon) {
        imagePaths.remove(positon);
        mRootView.removeImage(positon);
        if (!imagePaths.contains("")) {
            imagePaths.add("");
        }
        photoAdapter.notifyDataSetChanged();
    }

    void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fires for the last cell while the grid holds at most nine cells; with nine photos and no
        // add cell, that last cell is a photo.
        if (position == photoAdapter.getItemCount() - 1 && photoAdapter.getItemCount() <= 9) {
            mRootView.onUploadSuccess();
        }
    }

    public void addPhotos(List<String> photoList) {
        //先判断，如果最后一个元素为"",则删除
        if (imagePaths.contains("")) {
            imagePaths.remove("");
            imagePaths.addAll(photoList);
            // Example: three photos plus the add cell, then five more: the add cell is removed,
            // eight photos follow, and since 8 < 9 the add cell is appended again.
            if (imagePaths.size() < 9) {
                imagePaths.add("");
            }
        }
        // Notified even when no add cell was present and the list stayed unchanged.
        photoAdapter.notifyDataSetChanged();
    }

    private void initUploadClient() {
        uploadClient = new VODUploadClientImpl(AppUtils.getContext());
    }

    /**
     * mediaPaths is stored before validation, so a rejected call still replaces it; readImageSize
     * later reads its first entry.
     */
    public void publishDynamic(List<String> photolist, String videoPath, String content, String industry, int industryCategory) {
        this.mediaPaths = photolist;
        if (checkInput(content, industry, photolist, videoPath)) {
            this.videoFilePath = videoPath;
            this.industryId = industry;
            this.content = content;
            feedsUploader = new OssUploader(mRootView.getActivity());
            mRootView.showLoading();
            if (industryCategory == 3) {//如果是视频
                extractVideoFrame();
            } else {
                uploadImages(photolist);
            }
        }
    }

    /**
     * Shows the first failing rule and returns false. The checks run in order: content, photos and
     * video all empty; content over 500 characters; no industry chosen. Content alone with an
     * industry passes.
     */
    private boolean checkInput(String content, String industry, List<String> photoList, String videoPath) {
        if (DateTextUtils.isBlank(content) && photoList.size() == 0 && DateTextUtils.isBlank(videoPath)) {
            mRootView.showMessage("动态内容不能为空~");
        } else if (content.length() > 500) {
            mRootView.showMessage("动态内容不能超过500字");
        } else if (DateTextUtils.isBlank(industry)) {
            mRootView.showMessage("请选择行业");
        } else {
            return true;
        }
        return false;
    }

    private void uploadImages(List<String> photoList) {
        // Cleared first so URLs from an earlier attempt don't carry into this post.
        imageUrlsBuffer.setLength(0);
        // With no photos the post is submitted as text only, with publishType 0.
        if (photoList == null || photoList.size() == 0) {
            publishType = "0";
            submitDynamic();
        }
        String imageName;
        // Every upload starts in this loop without waiting for the previous one; each call gets
        // the total so its callback can tell when all have finished.
        for (int i = 0; i < photoList.size(); ++i) {
            if (photoList.get(i).endsWith("gif")) {
                // Names join the time, the customer id and the index, so photos of one batch
                // differ even within one millisecond; gif paths keep a .gif name and all others
                // get .jpg.
                imageName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".gif";
            } else {
                imageName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
            }
            uploadImage(photoList.get(i), imageName, photoList.size());
        }
    }

    private void extractVideoFrame() {
        // The frames are extracted off the main thread; onUploadFinished then hands them over.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                mRootView.extractVideoFrames();
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                mRootView.onUploadFinished();
                // Reads videoPath, set by setVideoInfo, as the frame image to upload.
                String imgeName = new Date().getTime() + TelnemexApp.customerId + ".jpg";
                // The frame image uses upload type 12, the same type used for the extra video
                // images.
                feedsUploader.uploadImage(videoPath, imgeName, 12, new UploadCallback<FeedsResourceBean>() {
                    @Override
                    public void onSuccess(FeedsResourceBean t) {
                        firstFrameUrl = t.imageUrl;
                        AvLog.log("视频第一帧：" + firstFrameUrl);
                        // Clears what an earlier attempt left, so the image chain starts again
                        // from index 0.
                        imageUrlBuilder.delete(0, imageUrlBuilder.length());
                        uploadIndex = 0;
                        uploadNextImage();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed frame upload ends the flow here; no images or video follow.
                        mRootView.hideLoading();
                        mRootView.showMessage(msg + code);
                    }
                });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uploads imagePathsToUpload one at a time in order, each success starting the next. After the
     * last one it requests the video upload auth. With a null or empty list it requests the auth
     * at once.
     */
    private void uploadNextImage() {
        if (imagePathsToUpload != null && imagePathsToUpload.size() > 0) {
            if (imagePathsToUpload.size() - 1 >= uploadIndex) {
                // Unlike the photo flow's names, this one has no index.
                final String imageName = new Date().getTime() + TelnemexApp.customerId + ".jpg";
                feedsUploader.uploadImage(imagePathsToUpload.get(uploadIndex), imageName, 12, new UploadCallback<FeedsResourceBean>() {
                    @Override
                    public void onSuccess(FeedsResourceBean t) {
                        //coverUrl为第一张上传的图片地址
                        if (uploadIndex == 0) {
                            coverUrl = t.imageUrl;
                        }
                        // Example with two images: index 0 succeeds (cover set, index becomes 1),
                        // index 1 succeeds (index becomes 2), and since 2 > size - 1 the next call
                        // requests the auth.
                        uploadIndex++;
                        imageUrlBuilder.append(t.imageUrl).append(",");
                        uploadNextImage();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure stops the chain; later images and the video are not uploaded.
                        mRootView.hideLoading();
                        mRootView.showMessage(msg + code);
                    }
                });
            } else {
                requestUploadAuth();
            }
        } else {
            requestUploadAuth();
        }
    }

    private void requestUploadAuth() {
        // The File made here is also read by buildVodInfo for the title and description.
        videoFile = new File(videoFilePath);
        // The title is the user's customerId followed by the current time, or 标题 when no user is
        // loaded.
        String title = TelnemexApp.userBean != null ? (TelnemexApp.userBean.customerId + System.currentTimeMillis() + "") : "标题";
        // Sends the file length as the size field.
        mModel.getUploadAuth(videoFile.length() + "", videoFile.getName(), title)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        handleResponse(value);
                    }

                    public void handleResponse(@NonNull BaseJson<VideoUploadAuthBean> value) {
                        startVideoUpload(value.data);
                    }
                });
    }

    /*阿里云视频上传处理部分*/
    private void startVideoUpload(VideoUploadAuthBean videoAuth) {
        // The auth and address are stored before buildVodInfo runs, so hasUploadAuth there and in
        // onUploadStarted sees this response.
        uploadAuth = videoAuth.uploadAuth;
        uploadAddress = videoAuth.uploadAddress;
        // Clearing first leaves only this video queued if the client was used before.
        uploadClient.clearFiles();
        uploadClient.addFile(videoFilePath, buildVodInfo());
        videoId = videoAuth.videoId;
        // The callback is set before start, so onUploadStarted can hand the auth and address to
        // the client.
        uploadClient.init(uploadCallback);
        uploadClient.start();
    }

    private void submitVideoPost() {
        // The frame URL comes from the firstFrameUrl field and the cover from coverUrl. videoId is
        // passed twice.
        String firstFrameUrl = this.firstFrameUrl;
        // videoHeight and videoWidth from setVideoInfo are sent as strings, height first.
        mModel.createVideoUpload(industryId, firstFrameUrl, coverUrl, TelnemexApp.customerId, videoId, videoHeight + "", videoWidth + "", content, videoId, "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        handleResponse(value);
                    }

                    public void handleResponse(@NonNull BaseJson<VideoUploadAuthBean> value) {
                        mRootView.hideLoading();
                        // A success posts StringEvent "2" under publish_dynamic_success; the photo
                        // flow posts "1" under the same tag.
                        if (value.isSuccess()) {
                            EventBus.getDefault().post(new StringEvent("2"), "publish_dynamic_success");
                            mRootView.showToast("发布成功");
                        } else {
                            mRootView.showMessage(value.message);
                        }
                        // Either way the keyboard is hidden and the view closes.
                        SystemUtils.hideSoftKeyboardIfVisible(mRootView.getActivity());
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Given to uploadClient in startVideoUpload; its success callback is the only path to
     * submitVideoPost.
     */
    private VODUploadCallback uploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            AvLog.log("视频上传成功：" + info.getVodInfo().getCoverUrl());
            submitVideoPost();
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            AvLog.log("视频上传失败code：" + code + "--message--" + message);
            mRootView.showMessage("视频上传失败code" + code + message);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.i(TAG, "上传进度为：" + uploadedSize + "-----" + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            // Resumes with the same stored uploadAuth; no new auth is requested.
            uploadClient.resumeWithAuth(uploadAuth);
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            AvLog.log("onUploadStarted ------------- uploadAddress--" + uploadAddress);
            // Skipped when no auth is held, in which case the client gets no auth or address for
            // the file.
            if (hasUploadAuth()) {
                uploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }
            AvLog.log("file path:" + info.getFilePath() + ", endpoint: "
                    + info.getEndpoint() + ", bucket:" + info.getBucket()
                    + ", object:" + info.getObject() + ", status:" + info.getStatus());

        }
    };

    /**
     * Reads videoFile from requestUploadAuth and coverUrl from the first extra image, so it runs
     * after both; with no extra images coverUrl keeps its earlier value.
     */
    private VodInfo buildVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题" + videoFile.getName());
        vodInfo.setDesc("描述." + videoFile.getName());
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl(coverUrl);
        List<String> tags = new ArrayList<String>();
        tags.add("标签1");
        vodInfo.setTags(tags);
        // After startVideoUpload an auth is held, so the watermark and priority branch is taken;
        // without one only the user data is set.
        if (hasUploadAuth()) {
            vodInfo.setIsShowWaterMark(true);
            // 工作流优先级
            vodInfo.setPriority(7);
        } else {
            // 自定义参数
            vodInfo.setUserData("自定义数据1");
        }
        return vodInfo;
    }

    //是否授权上传
    private boolean hasUploadAuth() {
        // Null and empty both count as having no auth.
        return (uploadAuth != null && uploadAuth.length() > 0);
    }

    /*-- 图片上传 --*/
    private int uploadedCount = 0;//已上传成功的图片数

    /**
     * Each call resets uploadedCount, and the success that brings it to photoCount submits the
     * post. URLs are appended in the order the uploads succeed, not in list order. Uses upload
     * type 1.
     */
    public void uploadImage(String imagePath, String imageName, int photoCount) {
        uploadedCount = 0;
        feedsUploader.uploadImage(imagePath, imageName, 1, new
                UploadCallback<FeedsResourceBean>() {
                    @Override
                    public void onSuccess(FeedsResourceBean t) {
                        uploadedCount++;
                        lastImageUrl = t.imageUrl;
                        imageUrlsBuffer.append(lastImageUrl).append(",");
                        if (uploadedCount >= photoCount) {
                            publishType = "1";
                            submitDynamic();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode
                            , String errorMessage) {
                        // A failed photo hides loading and shows the error; this callback does not
                        // submit the post.
                        mRootView.hideLoading();
                        mRootView.showMessage("图片上传失败" + errorCode + errorMessage);
                    }
                });
    }

    /**
     * Comma-terminated photo URLs for submitDynamic, shared by all photo callbacks.
     */
    StringBuffer imageUrlsBuffer = new StringBuffer();
    String lastImageUrl;

    /**
     * 提交动态
     */
    private void submitDynamic() {
        String imgs = "";
        // Example: a buffer of "a,b," becomes "a,b"; for type 0 imgs stays empty.
        if ("1".equals(publishType)) {
            imgs = imageUrlsBuffer.toString();
            imgs = imgs.substring(0, imgs.length() - 1);//去掉最后一个“，”
        }
        // The sent size comes from the first media path and is read just before the request.
        readImageSize();
        mModel.saveVideoInfo(TelnemexApp.customerId, content, imgs, industryId, publishType, imageWidth + "", imageHeight + "")
                .compose(RxTransformers.<BaseJson>applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        handleResponse(value);
                    }

                    public void handleResponse(@NonNull BaseJson<String> value) {

                        if (value.isSuccess()) {
                            mRootView.showToast(AppUtils.getString(R.string.success));
                            EventBus.getDefault().post(new StringEvent("1"), "publish_dynamic_success");
                        } else {
                            mRootView.showToast(value.message);
                        }
                        // The view closes whether or not the save succeeded.
                        mRootView.killMyself();
                    }
                });

    }

    private int imageWidth;
    private int imageHeight;

    /**
     * inJustDecodeBounds reads only the dimensions without loading pixels. With no media paths the
     * previous values stay, which are 0 before any read.
     */
    private void readImageSize() {
        if (mediaPaths != null && mediaPaths.size() != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mediaPaths.get(0), options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        }

    }

    public void openRecorder() {
        // Recording starts only once both CAMERA and RECORD_AUDIO are granted; the denial
        // callbacks do nothing.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                startVideoRecord();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(mRootView.getActivity()), errorHandler, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 录制视频
     */
    private void startVideoRecord() {
        int resolutionMode = 3;
        int ratioMode = 2;
        int recordMode = 2;
        String[] filters = beautyFilters;
        int beautyStatus = 80;
        boolean beautyInit = true;
        CameraType cameraType = CameraType.FRONT;
        FlashType flashType = FlashType.ON;
        boolean clip = true;
        int minCrop = 3000;
        int maxDuration = 30000;
        int minDuration = 5000;
        VideoQuality videoQuality = VideoQuality.SSD;
        int gop = 5;
        int minVideo = 4000;
        int maxVideo = 29000;
        int frameRate = 25;
        ScaleMode scaleMode = ScaleMode.PS;
        int sortMode = 0;
        AliyunSnapVideoParam build = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(resolutionMode)//分辨率
                .setRatioMode(ratioMode)//视频比例
                .setRecordMode(recordMode)
                .setFilterList(filters)//滤镜
                .setBeautyLevel(beautyStatus)
                .setBeautyStatus(beautyInit)
                .setCameraType(cameraType)
                .setFlashType(flashType)
                .setNeedClip(clip)
                .setMaxDuration(maxDuration)//最大录制时长
                .setMinDuration(minDuration)//最小
                .setVideoQuality(videoQuality)
                .setGop(gop)
                .setMinVideoDuration(minVideo)
                .setMaxVideoDuration(maxVideo)
                .setMinCropDuration(minCrop)
                .setFrameRate(frameRate)
                .setCropMode(scaleMode)
                .setSortMode(sortMode)
                .build();
        // 2001 is the request code under which the recorder's result comes back to the activity.
        AliyunVideoRecorder.startRecordForResult(mRootView.getActivity(), 2001, build);
    }

    /**
     * Stores the frame image path, the extra images and the video size; extractVideoFrame's
     * callback, uploadNextImage and submitVideoPost read these fields.
     */
    public void setVideoInfo(List<String> imagePathsToUpload, int videoWidth, int videoHeight, String videoPath) {
        this.imagePathsToUpload = imagePathsToUpload;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoPath = videoPath;
    }
}
