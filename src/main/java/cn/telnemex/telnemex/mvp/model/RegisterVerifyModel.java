/*
 * Activity-scoped model for ModifyContract that maps its two calls onto CustomerApi verification
 * requests through the repository manager. Neither call keeps state, so the presenter chooses
 * their order. Gson and Application are held only until onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterVerifyModel extends BaseModel implements ModifyContract.ModifyModel {
    private Gson gson;
    private Application application;

    @Inject
    public RegisterVerifyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Forwards phone and fCode to CustomerApi.sendCode; the response payload is typed Object.
     */
    @Override
    public Observable<BaseJson<Object>> modifyPassword(String phone, String fCode) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .sendCode(phone, fCode);
    }

    /**
     * Forwards phone, fCode and customerId to checkCode and returns the BaseJson result untouched.
     */
    @Override
    public Observable<BaseJson<Object>> modifyInfo(String phone, String fCode, String customerId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .checkCode(phone, fCode, customerId);
    }
}
