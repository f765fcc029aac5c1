/*
 * Fetches one bill's details through WalletApi.getBillDetail and hands the Observable to the
 * presenter unchanged. The held Gson and Application are only cleared in onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.BillDetailContract;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.BillDetailBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 账单详情
 */
@ActivityScope
public class BillDetailModel extends BaseModel implements BillDetailContract.BillDetailModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public BillDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then this model's references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<BillDetailBean>> fetchBillDetail(String customerId, String billId, int tradeType) {
        // customerId, billId and tradeType are forwarded exactly as given. The Retrofit Observable
        // sends nothing until subscribed, and each new subscription sends the request again.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).getBillDetail(customerId, billId, tradeType);
    }
}
