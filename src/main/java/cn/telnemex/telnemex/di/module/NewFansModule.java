/*
 * Binds the view supplied to the constructor and a NewFansModel to NoticeFansContract's view and
 * model types, both limited to the activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.NoticeFansContract;
import cn.telnemex.telnemex.mvp.model.NewFansModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 新粉丝
 */
@Module
public class NewFansModule {
    private NoticeFansContract.NoticeFansView view;

    public NewFansModule(NoticeFansContract.NoticeFansView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public NoticeFansContract.NoticeFansView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public NoticeFansContract.NoticeFansModel provideModel(NewFansModel model) {
        return model;
    }
}
