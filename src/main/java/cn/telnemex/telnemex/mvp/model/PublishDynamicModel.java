/*
 * Activity-scoped model behind the video upload flow, turning each VideoUploadContract call into a
 * DynamicApi request obtained from the repository manager. getUploadAuth and createVideoUpload
 * both yield VideoUploadAuthBean responses, while saveVideoInfo sends post details and gets back a
 * string payload. The class keeps no state between calls, so the presenter decides the order of
 * these steps. Gson and Application are held only so that onDestroy can release them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.VideoUploadAuthBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PublishDynamicModel extends BaseModel implements VideoUploadContract.VideoUploadModel {
    private Gson gson;
    private Application application;

    @Inject
    public PublishDynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Forwards the seven strings to createAction in declaration order. Nothing here validates
     * them, so null or empty values reach the request exactly as given.
     */
    @Override
    public Observable<BaseJson<String>> saveVideoInfo(String customerId,
                                                      String title,
                                                      String content,
                                                      String videoId,
                                                      String coverUrl,
                                                      String videoAuthority,
                                                      String extra) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .createAction(customerId, title, content,videoId,coverUrl,videoAuthority, extra);
    }

    /**
     * Requests an upload auth and address for one file name and upload type through
     * getUploadAuthAndAddress, and returns the result inside BaseJson for the caller to unwrap.
     */
    @Override
    public Observable<BaseJson<VideoUploadAuthBean>> getUploadAuth(String customerId, String fileName, String uploadType) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getUploadAuthAndAddress(customerId,fileName,uploadType);
    }

    /**
     * All ten values travel as strings, including size, time, width and height, so the caller must
     * format numeric values as text before calling. They go to uploadVideo in the order they are
     * declared.
     */
    @Override
    public Observable<BaseJson<VideoUploadAuthBean>> createVideoUpload(String customerId,
                                                                       String videoType,
                                                                       String videoName,
                                                                       String coverUrl,
                                                                       String videoAuthority,
                                                                       String fileName,
                                                                       String size,
                                                                       String time,
                                                                       String width,
                                                                       String height) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .uploadVideo(customerId,videoType,videoName,coverUrl,videoAuthority,fileName,size,time,width,height);
    }

}
