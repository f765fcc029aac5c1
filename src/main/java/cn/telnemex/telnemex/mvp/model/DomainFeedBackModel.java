/*
 * Submits one feedback entry through the customer Retrofit service obtained from the injected
 * repository manager, returning the server's BaseJson as an Observable.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.OperationContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DomainFeedBackModel extends BaseModel implements OperationContract.OperationModel {
    private Application application;
    private Gson gson;

    @Inject
    public DomainFeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> submitOperation(String customerId, String reason, int contentType) {

        // customerId, reason and contentType reach addRetroaction in that order with no checks, so
        // an empty reason is sent as is; the request starts only when the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).addRetroaction(customerId, reason, contentType);
    }
}
