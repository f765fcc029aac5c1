/*
 * Offers the graph the LoginView stored at construction and LoginModel typed as the contract's
 * LoginModel2, both bound per activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.LoginContract;
import cn.telnemex.telnemex.mvp.model.LoginModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 登录
 */
@Module
public class LoginModule {
    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginContract.LoginView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public LoginContract.LoginModel2 provideModel(LoginModel model) {
        return model;
    }
}
