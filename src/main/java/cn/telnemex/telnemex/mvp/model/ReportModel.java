/*
 * Activity-scoped model for AuthContract. Its single request, submitAuth, sends identity details
 * through CustomerApi.addReport. Gson and Application are injected but are only ever cleared, in
 * onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AuthContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReportModel extends BaseModel implements AuthContract.AuthModel {
    private Gson gson;
    private Application application;

    @Inject
    public ReportModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * All seven values are strings passed to addReport in declared order, including positive and
     * reverse. Nothing is validated here, so empty or null fields are sent exactly as the caller
     * provides them. The payload is typed Object, so success can only be read from the BaseJson
     * wrapper.
     */
    @Override
    public Observable<BaseJson<Object>> submitAuth(String customerId,
                                                   String name,
                                                   String idCardName,
                                                   String positive,
                                                   String reverse,
                                                   String idCardNum,
                                                   String operator) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .addReport(customerId, name, idCardName, positive, reverse, idCardNum, operator);
    }

}
