/*
 * Holds the SplashContract.View given to the constructor and binds SplashModel as
 * SplashContract.Model. Both bindings are ActivityScope, so dependants see only the contract
 * types.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SplashContract;
import cn.telnemex.telnemex.mvp.model.SplashModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
     SplashContract.View getView() {
        return view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideDataSource(SplashModel model) {
        return model;
    }
}
