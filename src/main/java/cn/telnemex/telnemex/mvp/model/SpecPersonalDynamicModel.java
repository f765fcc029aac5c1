/*
 * Activity-scoped model for ActionListContract that lists actions and adds or removes entries
 * through DynamicApi from the repository manager. queryActions pages through ActionBean results,
 * while addAction and removeAction each send a customer and appointment pair. No list is kept
 * here, so after a change the caller must query again to see it.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SpecPersonalDynamicModel extends BaseModel implements ActionListContract.ActionListModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecPersonalDynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Forwards extra, page, size, type, desc and keyword to findActionByCustomerId in that order.
     * desc is an int code passed as is.
     */
    @Override
    public Observable<BaseJson<List<ActionBean>>> queryActions(String extra,
                                                               int page,
                                                               int size,
                                                               int type,
                                                               int desc,
                                                               String keyword) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .findActionByCustomerId(extra, page, size, type, desc, keyword);
    }

    /**
     * addAction maps to makeLike, sending customerId and appointmentId in that order.
     */
    @Override
    public Observable<BaseJson<Object>> addAction(String customerId, String appointmentId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .makeLike(customerId, appointmentId);
    }

    /**
     * removeAction maps to deleteActionByCustomerId with the same two ids, so adding and removing
     * take matching arguments.
     */
    @Override
    public Observable<BaseJson<Object>> removeAction(String customerId, String appointmentId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .deleteActionByCustomerId(customerId, appointmentId);
    }
}
