/*
 * Binds the WalletView passed to the constructor and a RechargeModel as the WalletModel, each
 * marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.WalletContract;
import cn.telnemex.telnemex.mvp.model.RechargeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 充值
 */
@Module
public class RechargeModule {
    /**
     * Set once by the constructor; provideView gives it out as is.
     */
    private WalletContract.WalletView view;

    public RechargeModule(WalletContract.WalletView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WalletContract.WalletView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public WalletContract.WalletModel provideModel(RechargeModel model) {
        return model;
    }
}
