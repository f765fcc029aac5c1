/*
 * Pages through customers the user has chatted with by calling the Retrofit message service from
 * the injected repository manager; nothing is cached or transformed.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CustomerListAltContract;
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
public class ContactTalkedModel extends BaseModel implements CustomerListAltContract.CustomerListAltModel {
    private Application application;
    private Gson gson;

    @Inject
    public ContactTalkedModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<CustomerInfoBean>>> queryCustomerPage(String token, int pageIndex, int pageSize) {
        // Each call fetches one page; the caller tracks pageIndex and calls again for the next
        // page, getting a fresh Observable each time.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getCustomerChated(token, pageIndex, pageSize);

    }
}
