/*
 * Supplies the home search screen with two reads from CustomerApi: the hot-search list and a paged
 * specialist search. Both fetch the service from the repository manager per call and hand back the
 * stream without operators, leaving scheduling and errors to the presenter.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SearchContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeSearchModel extends BaseModel implements SearchContract.SearchModel {
    private Gson gson;
    private Application application;

    @Inject
    public HomeSearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<HotSearchBean>>> fetchHotSearch() {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getHotSearch();
    }

    /**
     * Unlike the other method, this returns a Flowable, so the caller must subscribe with a
     * Flowable subscriber. Offset is forwarded as is for paging, and token goes last to match
     * searchCustomerList's order.
     */
    @Override
    public Flowable<BaseJson<List<SpecialistListBean>>> searchSpecialists(String customerName, String customerTag, int type, int offset, String token) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .searchCustomerList(customerName, customerTag, type, offset, token);
    }
}
