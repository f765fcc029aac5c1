/*
 * Loads one page of bills at a time through AccountApi.getBillLists, fulfilling the account-list
 * contract. Paging state lives with the caller, which supplies pageIndex and pageSize on every
 * call.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AccountListContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 账单列表: the bills of one month, by type.
 */
@ActivityScope
public class BillListModel extends BaseModel implements AccountListContract.AccountListModel {
    private Gson gson;
    private Application application;

    @Inject
    public BillListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the held references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<AccountBean>>> queryAccounts(String customerId, String billTime, String billType, int pageIndex, int pageSize) {
        // billTime and billType are plain strings sent without parsing, so the month and type
        // formats must match what getBillLists expects. The five arguments keep their declared
        // order one for one.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getBillLists(customerId, billTime, billType, pageIndex, pageSize);
    }
}
