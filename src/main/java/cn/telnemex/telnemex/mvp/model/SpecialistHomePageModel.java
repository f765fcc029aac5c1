/*
 * Backs the specialist home page by mapping each contract method to one call on AccountApi or
 * CustomerApi from the repository manager. Each method returns the service Observable untouched,
 * so subscription, threading and error handling stay with the caller; Gson and Application are
 * kept only until onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SpecialistHomePageModel extends BaseModel implements SpecHomePageContract.SpecHomePageModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistHomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<SpecHomePageBean>> fetchSpecHomePage(String sign, String secondUserId) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getSpecialistInfo(sign,secondUserId);
    }

    @Override
    public Observable<BaseJson<Object>> querySpecPage(String sign, String token, int customerId, int followId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(sign,token,customerId,followId);
    }

    @Override
    public Observable<BaseJson<Object>> recordVisit(String sign, String customerId) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).accessCustomer(sign, customerId);
    }

    @Override
    public Observable<BaseJson<Object>> querySpecList(String sign, String token, int customerId, int followId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isBlackList(sign,token,customerId,followId);
    }
}
