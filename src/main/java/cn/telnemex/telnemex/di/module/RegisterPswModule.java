/*
 * Binds the RegisterView passed in at construction and exposes a RegisterPswModel as
 * RegisterContract.RegisterModel2, both marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RegisterContract;
import cn.telnemex.telnemex.mvp.model.RegisterPswModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 设置密码
 */
@Module
public class RegisterPswModule {
    /**
     * Assigned once in the constructor and given out as is by provideView.
     */
    private RegisterContract.RegisterView view;

    public RegisterPswModule(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterModel2 provideModel(RegisterPswModel model) {
        return model;
    }
}
