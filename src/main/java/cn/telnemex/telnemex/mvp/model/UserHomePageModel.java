/*
 * Backs the user home page by forwarding each contract method to one Retrofit call on AccountApi,
 * CustomerApi or CustomerApi2, taken from the repository manager per call. No method transforms
 * the result; the caller subscribes and handles errors. Gson and Application are kept only until
 * onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ConsultContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserHomePageModel extends BaseModel implements ConsultContract.ConsultModel {
    private Gson gson;
    private Application application;

    @Inject
    public UserHomePageModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<BaseJson<ConsultBean>> fetchConsult(String sign, String secondUserId) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getPersonalInfo(sign,secondUserId);
    }

    @Override
    public Observable<BaseJson<Object>> updateConsult(String sign, String token,String customerId ,String desc) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class).updateRemarkName(sign, token,customerId, desc,1);
    }

    @Override
    public Observable<BaseJson<Object>> submitConsult(String sign, String token, int customerId, int followId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isBlackList(sign, token,customerId,followId);
    }

    @Override
    public Observable<BaseJson<Object>> queryConsultPage(String sign, String token, int customerId, int followId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(sign,token,customerId,followId);
    }
}
