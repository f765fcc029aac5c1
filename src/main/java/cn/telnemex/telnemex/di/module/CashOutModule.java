/*
 * Offers the graph the view captured at construction and CapitalModel under the CapitalContract
 * interfaces, both bound once per activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CapitalContract;
import cn.telnemex.telnemex.mvp.model.CapitalModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提现
 */
@Module
public class CashOutModule {
    private CapitalContract.CapitalView view;

    public CashOutModule(CapitalContract.CapitalView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CapitalContract.CapitalView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CapitalContract.CapitalModel provideModel(CapitalModel model) {
        return model;
    }
}
