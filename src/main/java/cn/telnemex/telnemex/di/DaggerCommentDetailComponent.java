/*
 * Connects a comment-detail activity to a freshly built presenter. A caller obtains a Builder,
 * supplies a CommentDetailModule and an AppComponent in either order, then calls build, which
 * refuses to proceed while either is missing. The built component keeps both references and does
 * all its work in inject. Each inject call creates a model from the app-wide repository manager,
 * Gson and Application, passes it and the view through the module, and hands the resulting
 * presenter to the activity's members injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.CommentDetailModule;
import cn.telnemex.telnemex.mvp.model.CommentDetailModel;
import cn.telnemex.telnemex.mvp.presenter.CommentDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.CommentDetailActivity;

import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for CommentDetailActivity: CommentDetailModel and the screen through CommentDetailModule.
 */
public final class DaggerCommentDetailComponent {
    private final CommentDetailModule module;
    private final AppComponent appComponent;

    /**
     * Private, so the only way in is builder() followed by build(), which has already rejected
     * null inputs.
     */
    private DaggerCommentDetailComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached here, so injecting twice gives the target two separate models and
     * presenters.
     */
    public void inject(CommentDetailActivity target) {
        CommentDetailModel model = new CommentDetailModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(target, new CommentDetailPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private CommentDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerCommentDetailComponent build() {
            // A missing module raises NullPointerException before construction, and the message
            // carries the module's canonical class name.
            Preconditions.checkNotNull(module, CommentDetailModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCommentDetailComponent(this);
        }

        public Builder commentDetailModule(CommentDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This builder names its AppComponent setter initialize rather than appComponent, so
         * callers must use this name.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
