/*
 * Keeps the VideoInfoView given at construction for provideView, and provideModel returns a
 * supplied VideoPlayerModel typed as VideoInfoContract.VideoInfoModel;
 * ProvideVideoPlayerViewFactory and ProvideVideoPlayerModelFactory call these methods.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;
import cn.telnemex.telnemex.mvp.model.VideoPlayerModel;

import com.jess.arms.di.scope.ActivityScope;

public class VideoPlayerModule {
    private VideoInfoContract.VideoInfoView view;

    /**
     * 构建 VideoPlayerModule 时,将 View 的实现类传进来,这样就可以提供 Contract 的 View
     */
    public VideoPlayerModule(VideoInfoContract.VideoInfoView view) {
        this.view = view;
    }

    @ActivityScope
    public VideoInfoContract.VideoInfoView provideView() {
        return this.view;
    }

    /**
     * Passes the argument straight through.
     */
    @ActivityScope
    public VideoInfoContract.VideoInfoModel provideModel(VideoPlayerModel model) {
        return model;
    }
}
