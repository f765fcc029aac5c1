/*
 * Sends the edited user profile to the server. The presenter calls submitForm with its token and
 * form fields, and the model passes them unchanged to AccountApi.saveUserInfo through the Retrofit
 * service that the repository manager supplies. The Gson and Application references are only held
 * until onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SubmitContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EditUserDataModel extends BaseModel implements SubmitContract.SubmitModel {
    private Gson gson;
    private Application application;

    @Inject
    public EditUserDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Argument order must match saveUserInfo's parameter order, because every value is passed by
     * position. The returned Observable carries no operators, so threading and error handling
     * belong to the subscriber.
     */
    @Override
    public Observable<BaseJson<Object>> submitForm(String token, String nickName, String sex, String birthday,
                                                   String job, String city, int hasBind,
                                                   String openIdQq, String openIdWx) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .saveUserInfo(token, nickName, sex, birthday, job, city, hasBind, openIdQq, openIdWx);
    }
}
