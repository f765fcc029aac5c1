/*
 * Keeps an AccountListContract.AccountListView given at construction for provideView, and
 * provideModel returns a supplied BillListModel typed as AccountListContract.AccountListModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AccountListContract;
import cn.telnemex.telnemex.mvp.model.BillListModel;

import com.jess.arms.di.scope.ActivityScope;

public class BillListModule {
    /**
     * Set once in the constructor and returned as is, so a null view here makes
     * ProvideBillListViewFactory.get throw.
     */
    private AccountListContract.AccountListView view;

    /**
     * 构建 BillListModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public BillListModule(AccountListContract.AccountListView view) {
        this.view = view;
    }

    @ActivityScope
    public AccountListContract.AccountListView provideView() {
        return this.view;
    }


    @ActivityScope
    public AccountListContract.AccountListModel provideModel(BillListModel model) {
        return model;
    }
}
