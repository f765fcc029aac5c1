/*
 * Lists call records page by page via MessageApi.findCallLog. It fulfils the customer-list
 * contract, so each record comes back as a CustomerInfoBean.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CustomerListContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 通话记录
 */
@ActivityScope
public class CallRecordsModel extends BaseModel implements CustomerListContract.CustomerListModel {
    private Gson gson;
    private Application application;

    @Inject
    public CallRecordsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the two held references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<CustomerInfoBean>>> queryCustomerList(String token, int pageIndex, int pageSize, String specialistFlag) {
        // specialistFlag travels as an unchecked string, so its accepted values are whatever
        // findCallLog accepts. pageIndex and pageSize are the caller's to advance, and no request
        // is sent until subscription.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findCallLog(token, pageIndex, pageSize, specialistFlag);
    }
}
