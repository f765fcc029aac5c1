/*
 * Keeps a CustomerInfoContract.CustomerInfoView for provideView and returns a supplied
 * VisitedMeModel as CustomerInfoContract.CustomerInfoModel; the two VisitedMe factories delegate
 * to these methods.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;
import cn.telnemex.telnemex.mvp.model.VisitedMeModel;

import com.jess.arms.di.scope.ActivityScope;

public class VisitedMeModule {
    /**
     * Returned unchanged by provideView, so a null here surfaces in ProvideVisitedMeViewFactory as
     * NullPointerException.
     */
    private CustomerInfoContract.CustomerInfoView view;

    /**
     * 构建 VisitedMeModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public VisitedMeModule(CustomerInfoContract.CustomerInfoView view) {
        this.view = view;
    }

    @ActivityScope
    public CustomerInfoContract.CustomerInfoView provideView() {
        return this.view;
    }

    @ActivityScope
    public CustomerInfoContract.CustomerInfoModel provideModel(VisitedMeModel model) {
        return model;
    }
}
