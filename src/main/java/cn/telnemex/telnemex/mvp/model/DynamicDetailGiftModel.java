/*
 * Loads the people listed under a dynamic post by calling getGiftOrPraisePersonList on the dynamic
 * Retrofit service and returning its Observable.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract;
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
 * 动态详情礼物列表
 */
@ActivityScope
public class DynamicDetailGiftModel extends BaseModel implements DynamicDetailGiftContract.DynamicDetailGiftContractModel {
    private Application application;
    private Gson gson;

    @Inject
    public DynamicDetailGiftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<DynamicPraiseOrGiftBean>>> queryGifts(String token, String actionId, String masterCustomerId, String customerId) {
        // Calls the same endpoint with the same four arguments as
        // DynamicDetailLikeModel.queryLikes; nothing in this method distinguishes the two lists,
        // so which list comes back is decided by the server and the argument values.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getGiftOrPraisePersonList(token, actionId, masterCustomerId, customerId);

    }
}
