/*
 * Keeps the BillDetailView given at construction and returns it from provideView, while
 * provideModel returns the supplied BillDetailModel under its BillDetailModel2 contract type.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BillDetailContract;
import cn.telnemex.telnemex.mvp.model.BillDetailModel;

import com.jess.arms.di.scope.ActivityScope;

public class BillDetailModule {
    private BillDetailContract.BillDetailView view;

    /**
     * 构建 BillDetailModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public BillDetailModule(BillDetailContract.BillDetailView view) {
        this.view = view;
    }

    @ActivityScope
    public BillDetailContract.BillDetailView provideView() {
        return this.view;
    }


    /**
     * Returns its argument unchanged, so a null argument comes back as null and is then rejected
     * by ProvideBillDetailModelFactory.
     */
    @ActivityScope
    public BillDetailContract.BillDetailModel2 provideModel(BillDetailModel model) {
        return model;
    }
}
