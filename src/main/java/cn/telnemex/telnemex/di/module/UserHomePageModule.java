/*
 * Keeps a ConsultContract.ConsultView for provideView and returns a supplied UserHomePageModel as
 * ConsultContract.ConsultModel. Both methods are package-private, so the factories in this package
 * can call them.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ConsultContract;
import cn.telnemex.telnemex.mvp.model.UserHomePageModel;

import com.jess.arms.di.scope.ActivityScope;

public class UserHomePageModule {
    /**
     * Assigned once by the constructor and returned unchanged by provideView.
     */
    private ConsultContract.ConsultView view;

    /**
     * 构建 UserHomePageModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public UserHomePageModule(ConsultContract.ConsultView view) {
        this.view = view;
    }

    @ActivityScope
    ConsultContract.ConsultView provideView() {
        return this.view;
    }

    @ActivityScope
    ConsultContract.ConsultModel provideModel(UserHomePageModel model) {
        return model;
    }
}
