/*
 * Loads the people listed under a dynamic post by calling getGiftOrPraisePersonList on the dynamic
 * Retrofit service and returning its Observable.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态详情点赞列表
 */
@ActivityScope
public class DynamicDetailLikeModel extends BaseModel implements DynamicDetailLikeContract.DynamicDetailLikeContractModel {

    private Application application;
    private Gson gson;

    @Inject
    public DynamicDetailLikeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<DynamicPraiseOrGiftBean>>> queryLikes(String token, String actionId, String masterCustomerId, String customerId) {
        // Same endpoint and argument order as DynamicDetailGiftModel.queryGifts; this method
        // itself adds nothing that selects likes, so the returned list depends on the server and
        // the ids passed.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getGiftOrPraisePersonList(token, actionId, masterCustomerId, customerId);

    }
}
