/*
 * Binds the ModifyView given at construction and a RegisterVerifyModel as the ModifyModel, both
 * marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.RegisterVerifyModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 获取验证码
 */
@Module
public class RegisterVerifyModule {
    /**
     * Set only by the constructor; a null here surfaces as a NullPointerException from the view
     * factory.
     */
    private ModifyContract.ModifyView view;

    public RegisterVerifyModule(ModifyContract.ModifyView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ModifyContract.ModifyView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ModifyContract.ModifyModel provideModel(RegisterVerifyModel model) {
        return model;
    }
}
