/*
 * Loads the comment list of one dynamic post through the dynamic Retrofit service, forwarding the
 * token, action id and customer id unchanged.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DynamicDetailCommentModel extends BaseModel implements DynamicCommentContract.DynamicCommentModel2 {
    private Application application;
    private Gson gson;

    @Inject
    public DynamicDetailCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<DynamicCommentBean>>> queryDynamicComments(String token, String actionId, String customerId) {
        // No paging parameters are sent, so the full list arrives in one BaseJson; request
        // failures come through the Observable's error path rather than as an empty list.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getActionCommentList(token, actionId, customerId);

    }


}
