/*
 * Gives ImagePreviewActivity its ImagePreviewPresenter without any module. Only an AppComponent
 * must be set on the Builder. On inject(), an ImagePreviewModel is built from AppComponent
 * services, and the activity itself is passed directly as the presenter's view before the
 * presenter is injected back into that same activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.model.ImagePreviewModel;
import cn.telnemex.telnemex.mvp.presenter.ImagePreviewPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ImagePreviewActivity: the screen is its own ActivityOnly view, with an ImagePreviewModel.
 */
public final class DaggerImagePreviewComponent {
    private final AppComponent appComponent;

    private DaggerImagePreviewComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Because the activity is both the view argument and the injection target, a presenter built
     * here is always bound to the exact instance passed in, never to another screen.
     */
    public void inject(ImagePreviewActivity activity) {
        ImagePreviewModel model = new ImagePreviewModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new ImagePreviewPresenter(model, activity,
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only the AppComponent is checked; with it missing, build() throws NullPointerException
         * naming AppComponent.
         */
        public DaggerImagePreviewComponent build() {
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerImagePreviewComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
