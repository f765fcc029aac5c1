/*
 * Serves the post feed screen by turning each contract method into one Retrofit call and returning
 * that Observable unchanged. Three methods go to DynamicApi and one to CustomerApi, all obtained
 * from the repository manager on each call, and the sign value is passed through first wherever it
 * appears.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SpecialistDynamicModel extends BaseModel implements HomePostContract.HomePostModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistDynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<HomePostBean>>> fetchHomePosts(String sign, String customerId, String last, String next, String type, String cateId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).findAttentionActionList(sign, customerId, last, next, type, cateId);
    }

    @Override
    public Observable<BaseJson<Object>> operatePost(String sign, String actionId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).makeLike(sign,actionId);
    }

    @Override
    public Observable<BaseJson<Object>> queryPostPage(String sign, String token, int customerId, int followId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(sign,token,customerId,followId);
    }

    @Override
    public Observable<BaseJson<Object>> deletePost(String sign, String actionId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).deleteActionByCustomerId(sign,actionId);
    }
}
