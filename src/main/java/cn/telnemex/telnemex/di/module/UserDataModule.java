/*
 * Keeps the UserInfoContract.UserInfoView given at construction for provideView, and provideModel
 * returns a supplied UserDataModel typed as UserInfoContract.UserInfoModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UserInfoContract;
import cn.telnemex.telnemex.mvp.model.UserDataModel;

import com.jess.arms.di.scope.ActivityScope;

public class UserDataModule {
    private UserInfoContract.UserInfoView view;

    /**
     * 构建 UserDataModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public UserDataModule(UserInfoContract.UserInfoView view) {
        this.view = view;
    }

    @ActivityScope
    public UserInfoContract.UserInfoView provideView() {
        return this.view;
    }

    /**
     * Returns the argument itself; no new model is made.
     */
    @ActivityScope
    public UserInfoContract.UserInfoModel provideModel(UserDataModel model) {
        return model;
    }
}
