/*
 * Activity-scoped model for the order settings flow. saveOrderSet writes the settings and
 * fetchOrderSetDetail reads them back, both through CustomerApi2 obtained from the repository
 * manager. Nothing is cached between the two calls, so after a save a screen must issue a new
 * fetch to see the server's copy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.OrderSetContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReceiveOrderSetModel extends BaseModel implements OrderSetContract.OrderSetModel {
    private Gson gson;
    private Application application;

    @Inject
    public ReceiveOrderSetModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Forwards the eleven arguments to CustomerApi2.saveOrderSet in declared order. The three int
     * fields are primitives and so can never be sent as null, unlike the string fields. The
     * payload is typed Object, so only the BaseJson wrapper carries meaning for callers.
     */
    @Override
    public Observable<BaseJson<Object>> saveOrderSet(String customerId,
                                                     int expressId,
                                                     int status,
                                                     int postSet,
                                                     String name,
                                                     String mobile,
                                                     String province,
                                                     String city,
                                                     String address,
                                                     String remark,
                                                     String extra) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class)
                .saveOrderSet(customerId, expressId, status, postSet, name, mobile, province,
                        city, address, remark, extra);
    }

    /**
     * Loads the saved settings for one customer as an OrderSetBean.
     */
    @Override
    public Observable<BaseJson<OrderSetBean>> fetchOrderSetDetail(String customerId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class)
                .getOrderSet(customerId);
    }
}
