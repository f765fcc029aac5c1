/*
 * Exposes the ContentTitleView supplied to the constructor and a RegisterModel as the
 * ContentTitleModel, both marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;
import cn.telnemex.telnemex.mvp.model.RegisterModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 验证手机号
 */
@Module
public class RegisterModule {
    /**
     * Set only by the constructor; a null value here is rejected later by the view factory's null
     * check.
     */
    private ContentTitleContract.ContentTitleView view;

    public RegisterModule(ContentTitleContract.ContentTitleView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ContentTitleContract.ContentTitleView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ContentTitleContract.ContentTitleModel provideModel(RegisterModel model) {
        return model;
    }
}
