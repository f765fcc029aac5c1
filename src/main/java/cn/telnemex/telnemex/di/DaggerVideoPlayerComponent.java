/*
 * Wires VideoPlayerActivity. Each inject call creates a VideoPlayerModel from the AppComponent's
 * repository manager, Gson and application. It routes the model through VideoPlayerModule's
 * provideModel, together with the view from provideView, and sets the resulting
 * VideoPlayerPresenter on the activity through the base activity injector. Both the module and the
 * AppComponent must be set before build(), which otherwise throws a NullPointerException naming
 * the missing one.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.VideoPlayerModule;
import cn.telnemex.telnemex.mvp.model.VideoPlayerModel;
import cn.telnemex.telnemex.mvp.presenter.VideoPlayerPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;

import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for VideoPlayerActivity: VideoPlayerModel and the screen through VideoPlayerModule.
 */
public final class DaggerVideoPlayerComponent {
    private final VideoPlayerModule module;
    private final AppComponent appComponent;

    private DaggerVideoPlayerComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VideoPlayerActivity target) {
        // A fresh model is created on each call, so nothing is shared between injected activities.
        VideoPlayerModel model = new VideoPlayerModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The presenter gets what the module returns from provideModel and provideView, not the
        // raw model, so the module's bindings sit between the two.
        BaseActivity_MembersInjector.injectPresenter(target, new VideoPlayerPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private VideoPlayerModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerVideoPlayerComponent build() {
            Preconditions.checkNotNull(module, VideoPlayerModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerVideoPlayerComponent(this);
        }

        public Builder videoPlayerModule(VideoPlayerModule module) {
            // Null is refused immediately rather than left for build() to catch.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
