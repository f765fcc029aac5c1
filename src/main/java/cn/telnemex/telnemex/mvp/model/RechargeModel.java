/*
 * Activity-scoped model implementing WalletContract's requests for the recharge and wallet
 * screens. Each method is a one-line pass-through to a WalletApi Retrofit service from the
 * repository manager. cashIn, aliPay, wxPay and fetchWallet share no state, so the presenter
 * decides whether a recharge call comes before a payment request.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.WalletContract;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RechargeModel extends BaseModel implements WalletContract.WalletModel {
    private Gson gson;
    private Application application;

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * cash travels as a string while prizeVal is an int, and both are passed unchanged to
     * recharge.
     */
    @Override
    public Observable<BaseJson<CashInBean>> cashIn(String customerId,
                                                   String cash,
                                                   int prizeVal) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class)
                .recharge(customerId, cash, prizeVal);
    }

    /**
     * Only the customer id is sent to requestAliPay; no amount is passed from here.
     */
    @Override
    public Observable<BaseJson<AliPayBean>> aliPay(String customerId) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class)
                .requestAliPay(customerId);
    }

    /**
     * The amount reaches requestWeChatPay as the string moneyRMB, so its formatting is left to the
     * caller.
     */
    @Override
    public Observable<BaseJson<WxPayBean>> wxPay(String customerId, String moneyRMB) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class)
                .requestWeChatPay(customerId, moneyRMB);
    }

    /**
     * Fetches the customer's wallet as a MyWalletBean wrapped in BaseJson.
     */
    @Override
    public Observable<BaseJson<MyWalletBean>> fetchWallet(String customerId) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class)
                .getMyWallet(customerId);
    }
}
