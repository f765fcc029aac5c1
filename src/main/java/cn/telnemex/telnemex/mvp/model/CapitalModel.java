/*
 * Serves the capital screen from two Retrofit services: WalletApi for the balance, the
 * bound-mobile check and the cash-out, and CustomerApi for sending and checking an SMS code.
 * cashOut takes a code parameter, so a code obtained through submitCapitalRequest must be in hand
 * before it is called. Nothing here enforces that order; the presenter must.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CapitalContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CapitalBean;
import cn.telnemex.telnemex.mvp.model.bean.CashOutBean;
import cn.telnemex.telnemex.mvp.model.bean.CheckMobileBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的资金: capital, SMS code to the bound mobile, cash-out to Alipay.
 */
@ActivityScope
public class CapitalModel extends BaseModel implements CapitalContract.CapitalModel {
    private Gson gson;
    private Application application;

    @Inject
    public CapitalModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<CapitalBean>> fetchCapital(String userId) {
        // Balance lookup keyed by userId only.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).getCapital(userId);
    }

    @Override
    public Observable<BaseJson<Object>> submitCapitalRequest(String mobile, String specifier) {
        // Whatever the name suggests, this only asks CustomerApi.sendCode to send a code to
        // mobile; specifier is forwarded as given.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).sendCode(mobile, specifier);
    }

    @Override
    public Observable<BaseJson<Object>> verifyCapital(String mobile, String specifier, String code) {
        // Sends code with the same two fields as submitCapitalRequest. The body type is Object, so
        // callers get no typed payload, only the BaseJson wrapper.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).checkCode(mobile, specifier, code);
    }

    @Override
    public Observable<BaseJson<CashOutBean>> cashOut(String customerId, String name, String account, String code, String amount, int type) {
        // The withdrawal goes through WalletApi.addAlipayAccount with name, account, code, amount
        // and type in that order. amount stays a string and is neither parsed nor range-checked
        // here.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).addAlipayAccount(customerId, name, account, code, amount, type);
    }

    @Override
    public Observable<BaseJson<CheckMobileBean>> checkMobile(String userId) {
        // checkMobileNo is keyed by userId and returns a CheckMobileBean for the presenter to
        // read.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).checkMobileNo(userId);
    }
}
