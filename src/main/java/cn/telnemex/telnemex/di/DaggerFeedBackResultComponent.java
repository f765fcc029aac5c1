/*
 * Supplies FeedBackResultActivity with a FeedBackResultPresenter. Both the FeedBackResultModule
 * and the AppComponent must be given to the Builder before build(). Every inject() call creates a
 * new FeedBackResultModel from the AppComponent's repository manager, Gson and application, passes
 * it through the module together with the module's view, and injects the finished presenter into
 * the activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.FeedBackResultModule;
import cn.telnemex.telnemex.mvp.model.FeedBackResultModel;
import cn.telnemex.telnemex.mvp.presenter.FeedBackResultPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.FeedBackResultActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for FeedBackResultActivity: FeedBackResultModel and the activity as PlaceholderContract bindings from FeedBackResultModule.
 */
public final class DaggerFeedBackResultComponent {
    private final FeedBackResultModule module;
    private final AppComponent appComponent;

    private DaggerFeedBackResultComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The error handler, application, image loader and app manager go to the presenter straight
     * from the AppComponent; only the model and the view pass through FeedBackResultModule.
     */
    public void inject(FeedBackResultActivity activity) {
        FeedBackResultModel model = new FeedBackResultModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new FeedBackResultPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private FeedBackResultModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both fields are checked in order, so when neither was set the exception names the module
         * first.
         */
        public DaggerFeedBackResultComponent build() {
            Preconditions.checkNotNull(module, FeedBackResultModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerFeedBackResultComponent(this);
        }

        /**
         * Setters return the same Builder for chaining. A null argument throws at once, and a
         * second call overwrites the first value.
         */
        public Builder feedBackResultModule(FeedBackResultModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
