/*
 * Fetches a video's info from the model and hands it to the view. The request is subscribed
 * through RxTransformers.ioToMain. A response marked unsuccessful and a stream error both end in
 * onLoadFailed on the view. A successful response is shown only when it carries data.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.VideoInfo;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VideoPlayerPresenter extends BasePresenter<VideoInfoContract.VideoInfoModel, VideoInfoContract.VideoInfoView> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public VideoPlayerPresenter(VideoInfoContract.VideoInfoModel model, VideoInfoContract.VideoInfoView rootView,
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

    public void loadVideoInfo(long id, String customerId){
        // The numeric id is sent as text by string concatenation, so id 42 goes out as "42".
        mModel.fetchVideoInfo("1",customerId,id+"")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<VideoInfo>>(rxErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<VideoInfo> videoInfoBaseJson) {
                        handleResult(videoInfoBaseJson);
                    }

                    public void handleResult(@NonNull BaseJson<VideoInfo> videoInfoBaseJson) {
                        // A successful response with null data reaches renderVideoInfo, which then
                        // shows nothing and reports no failure.
                        if (videoInfoBaseJson.isSuccess()){
                            renderVideoInfo(videoInfoBaseJson.data);
                        }else{
                            mRootView.onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view is told first, and then super.onError passes the throwable on
                        // to the RxErrorHandler.
                        mRootView.onLoadFailed();
                        super.onError(t);
                    }
                });
    }

    private void renderVideoInfo(VideoInfo data) {
        if (data != null) {
            mRootView.showVideoInfo(data);
        }
    }
}
