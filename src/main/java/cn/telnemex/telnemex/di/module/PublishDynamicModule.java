/*
 * Binds the view given at construction and a PublishDynamicModel to VideoUploadContract's
 * interfaces. PublishDynamicModule_ViewFactory and PublishDynamicModule_ModelFactory call these
 * methods and throw if either returns null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.model.PublishDynamicModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 发布动态
 */
@Module
public class PublishDynamicModule {
    private VideoUploadContract.VideoUploadView view;

    public PublishDynamicModule(VideoUploadContract.VideoUploadView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public VideoUploadContract.VideoUploadView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public VideoUploadContract.VideoUploadModel provideModel(PublishDynamicModel model) {
        return model;
    }
}
