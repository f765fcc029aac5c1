/*
 * Submits feedback on a wallet transaction through the repository manager's WalletApi Retrofit
 * service and returns the resulting Observable for the caller to subscribe to.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TradeFeedbackModel extends BaseModel implements ActivityOperationContract.ActivityOperationModel {
    private Gson gson;
    private Application application;

    @Inject
    public TradeFeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> submitOperation(String sign, String customerId, int billItemId, String types, String content) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).submitTransactionFeedback(sign,customerId, billItemId, types, content);
    }
}
