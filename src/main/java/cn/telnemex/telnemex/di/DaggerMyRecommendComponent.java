/*
 * Builds the MyRecommendPresenter for MyRecommendFragment. The Builder needs a MyRecommendModule
 * and an AppComponent; build() checks them and freezes them into final fields. Each inject()
 * creates a MyRecommendModel from the AppComponent's repository manager, Gson and application,
 * passes it through the module alongside the view, and injects the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.MyRecommendModule;
import cn.telnemex.telnemex.mvp.model.MyRecommendModel;
import cn.telnemex.telnemex.mvp.presenter.MyRecommendPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.MyRecommendFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for MyRecommendFragment: MyRecommendModel and the fragment as RecommendContract bindings from MyRecommendModule.
 */
public final class DaggerMyRecommendComponent {
    private final MyRecommendModule module;
    private final AppComponent appComponent;

    private DaggerMyRecommendComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Repeated calls yield independent presenters, because nothing built here is kept on the
     * component.
     */
    public void inject(MyRecommendFragment fragment) {
        MyRecommendModel model = new MyRecommendModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new MyRecommendPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private MyRecommendModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().build() fails on the module check first, so a caller missing both
         * values sees only the module named.
         */
        public DaggerMyRecommendComponent build() {
            Preconditions.checkNotNull(module, MyRecommendModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerMyRecommendComponent(this);
        }

        /**
         * Null is refused at once; setting the module twice keeps the second one.
         */
        public Builder myRecommendModule(MyRecommendModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
