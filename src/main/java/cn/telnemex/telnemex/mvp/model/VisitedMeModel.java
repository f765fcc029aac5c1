/*
 * Lists, page by page, the customers recorded against a customer id through the repository
 * manager's MessageApi Retrofit service. Gson and Application are held only until onDestroy clears
 * them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;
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

@ActivityScope
public class VisitedMeModel extends BaseModel implements CustomerInfoContract.CustomerInfoModel {
    private Gson gson;
    private Application application;

    @Inject
    public VisitedMeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<CustomerInfoBean>>> queryCustomers(String customerId, int page, int pageSize,String actionType) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getCustomerAccessList(customerId, page, pageSize,actionType);
    }
}
