/*
 * Keeps an AccountManageContract.AccountManageView given at construction and returns it from
 * provideView, and provideModel returns a supplied BillNoticeModel typed as
 * AccountManageContract.AccountManageModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AccountManageContract;
import cn.telnemex.telnemex.mvp.model.BillNoticeModel;

import com.jess.arms.di.scope.ActivityScope;

public class BillNoticeModule {
    private AccountManageContract.AccountManageView view;

    /**
     * 构建 BillNoticeModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public BillNoticeModule(AccountManageContract.AccountManageView view) {
        this.view = view;
    }

    @ActivityScope
    public AccountManageContract.AccountManageView provideView() {
        return this.view;
    }


    /**
     * Only widens the type; the BillNoticeModel instance comes from the caller and is returned as
     * it is.
     */
    @ActivityScope
    public AccountManageContract.AccountManageModel provideModel(BillNoticeModel model) {
        return model;
    }
}
