/*
 * Fetches the findMyInfo record for a token: fetchFindMyInfo sends the token to
 * AccountApi.findMyInfo through a Retrofit service from the repository manager and returns the
 * FindMyInfoBean stream as is. Gson and Application are held only until onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.FindMyInfoContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MeModel extends BaseModel implements FindMyInfoContract.FindMyInfoModel {
    private Gson gson;
    private Application application;

    @Inject
    public MeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * The token is not checked here, so whatever the endpoint returns for it reaches the
     * subscriber.
     */
    @Override
    public Observable<BaseJson<FindMyInfoBean>> fetchFindMyInfo(String token) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .findMyInfo(token);
    }
}
