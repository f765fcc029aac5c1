/*
 * Loads one video's details through the repository manager's DynamicApi Retrofit service and
 * returns the Observable unchanged. Gson and Application are kept only until onDestroy clears
 * them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.VideoInfo;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoPlayerModel extends BaseModel implements VideoInfoContract.VideoInfoModel {
    private Gson gson;
    private Application application;

    @Inject
    public VideoPlayerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<VideoInfo>> fetchVideoInfo(String sign, String videoId, String runnable) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).findVideoById(sign,videoId,runnable);
    }
}
