/*
 * Activity-scoped model that fetches a customer's sharing links from CustomerApi through the
 * repository manager and returns them as a ShareLinkBean. It keeps only the injected Gson and
 * Application, which onDestroy clears.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RecommendPrizeModel extends BaseModel implements ShareLinkContract.ShareLinkModel {
    private Gson gson;
    private Application application;

    @Inject
    public RecommendPrizeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Sends only the customer id to getSharingLinks. Nothing is cached, so each subscription
     * starts a new request.
     */
    @Override
    public Observable<BaseJson<ShareLinkBean>> fetchShareLink(String customerId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getSharingLinks(customerId);
    }
}
