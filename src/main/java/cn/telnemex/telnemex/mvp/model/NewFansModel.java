/*
 * Drives the new-fans notice screen with three calls: a paged fans list and a read-marker update
 * from MessageApi, and an isAttention request from CustomerApi. Each obtains its service from the
 * repository manager per call and returns the stream untouched, so the model keeps no state
 * between them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.NoticeFansContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeFansBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class NewFansModel extends BaseModel implements NoticeFansContract.NoticeFansModel {
    private Gson gson;
    private Application application;

    @Inject
    public NewFansModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<NoticeFansBean>>> fetchNoticeFansList(String token, int offset, int size) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .findMessageFans(token, offset, size);
    }

    /**
     * Although named as a count fetch, this calls updateFansIsRead and returns an untyped Object
     * body.
     */
    @Override
    public Observable<BaseJson<Object>> fetchFansCount(String token) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .updateFansIsRead(token);
    }

    /**
     * The String updateType and the int page and pageSize are forwarded to isAttention after the
     * token, in that order; nothing is validated here.
     */
    @Override
    public Observable<BaseJson<Object>> sendNoticeFans(String token, String updateType, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .isAttention(token, updateType, page, pageSize);
    }
}
