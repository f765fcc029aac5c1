/*
 * Fetches pages of feedback entries and sends a read-state update by passing each call straight to
 * the Retrofit message service from the injected repository manager. Both methods return Retrofit
 * Observables, so no request is made until subscription, and nothing is cached or mapped here.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CheckFeedContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckFeedBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 查看反馈
 */
@ActivityScope
public class CheckFeedbackModel extends BaseModel implements CheckFeedContract.CheckFeedModel {


    private Application application;
    private Gson gson;

    @Inject
    public CheckFeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<CheckFeedBean>>> queryCheckFeed(String token, int pageIndex, int pageSize) {
        // pageIndex and pageSize pass through unchanged, so the caller decides the paging and its
        // starting index.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findMessagePost(token, pageIndex, pageSize);

    }

    @Override
    public Observable<BaseJson<Object>> submitFeedbackCheck(String token) {
        // Sends only the token; no item ids are passed, so this call cannot target single entries.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).updatePostIsRead(token);
    }
}
