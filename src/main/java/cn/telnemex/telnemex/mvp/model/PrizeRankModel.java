/*
 * Activity-scoped model that serves the RecommendListContract ranking list by delegating one paged
 * query to CustomerApi through the repository manager's Retrofit service. The injected Gson and
 * Application are held but never read here, and onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PrizeRankModel extends BaseModel implements RecommendListContract.RecommendListModel {
    private Gson gson;
    private Application application;

    @Inject
    public PrizeRankModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<RecommendBean>> fetchRecommendList(String extra,
                                                                  int pageNum,
                                                                  int pageSize,
                                                                  int type,
                                                                  int sort) {
        // Passes all five arguments straight to getShareTop in the same order, with no checks
        // here, so the paging and sorting values are whatever the presenter supplies. The request
        // is issued only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getShareTop(extra, pageNum, pageSize, type, sort);
    }
}
