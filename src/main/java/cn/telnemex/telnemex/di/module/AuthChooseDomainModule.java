/*
 * Stores the view handed to the constructor and returns it as a BaseContract.BaseView, and
 * provideModel passes a supplied AuthChooseDomainModel straight back typed as
 * BaseContract.BaseModel2.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BaseContract;
import cn.telnemex.telnemex.mvp.model.AuthChooseDomainModel;

import com.jess.arms.di.scope.ActivityScope;

public class AuthChooseDomainModule {

    private BaseContract.BaseView view;

    /**
     * 构建 AuthChooseDomainModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public AuthChooseDomainModule(BaseContract.BaseView view) {
        this.view = view;
    }

    @ActivityScope
    public BaseContract.BaseView provideView() {
        return this.view;
    }


    @ActivityScope
    public BaseContract.BaseModel2 provideModel(AuthChooseDomainModel model) {
        return model;
    }
}
