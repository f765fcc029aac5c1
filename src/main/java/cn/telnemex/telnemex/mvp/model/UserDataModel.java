/*
 * Fetches a user's information by customer id through the repository manager's AccountApi Retrofit
 * service. Gson and Application are held only until onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.UserInfoContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserDataModel extends BaseModel implements UserInfoContract.UserInfoModel  {
    private Gson gson;
    private Application application;

    @Inject
    public UserDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<UserInfoBean>> fetchUserInfo( @retrofit2.http.Query("customerId") String customerId) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getUserInformation(customerId);
    }
}
