/*
 * Defines the video upload pair. The model obtains upload authorization for a video id, creates an
 * upload from photo and video paths plus metadata, and saves video info, each wrapped in BaseJson.
 * The view manages a PublishPhotoAdapter and removes images by position, exposes its Activity,
 * shows toast text and reports upload start, success and finish.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.VideoUploadAuthBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 * 视频上传
 */
public interface VideoUploadContract {

    /**
     * Upload view. extractVideoFrames takes the recorded video's cover frames and size, and
     * onUploadFinished hands them to the presenter.
     */
    interface VideoUploadView extends IView {
        void removeImage(int position);

        void showVideoEvent(PublishPhotoAdapter adapter);

        Activity getActivity();

        void showToast(String message);

        void onUploadStart();

        void onUploadSuccess();

        void extractVideoFrames();

        void onUploadFinished();
    }

    interface VideoUploadModel extends IModel {
        Observable<BaseJson<VideoUploadAuthBean>> getUploadAuth(String wechatType, String token, String videoId);

        /**
         * Returns a String payload, while the other two calls return a VideoUploadAuthBean.
         */
        Observable<BaseJson<String>> saveVideoInfo(String token, String videoId, String desc, String tags, String price, String isUseFree, String allowComment);

        Observable<BaseJson<VideoUploadAuthBean>> createVideoUpload(String token, String disType, String photoPath, String videoPath, String title, String desc,String tags, String price, String isUseFree, String allowComment);

    }
}
