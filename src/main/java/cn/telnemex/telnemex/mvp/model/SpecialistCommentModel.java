/*
 * Loads paged service comments for a customer through the repository manager's CustomerApi2
 * Retrofit service. Gson and Application are held only until onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SpecialistCommentModel extends BaseModel implements ServeCommentContract.ServeCommentModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Passes customerId, page and pageSize unchanged and in the same order to getAssessment and
     * returns its Observable without any mapping, so the caller subscribes, picks the thread and
     * handles errors. For example, queryServeComments("5", 1, 20) asks for page 1 with 20 items
     * for customer "5".
     */
    @Override
    public Observable<BaseJson<List<ServeCommentBean>>> queryServeComments(String customerId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class).getAssessment(customerId,page,pageSize);
    }
}
