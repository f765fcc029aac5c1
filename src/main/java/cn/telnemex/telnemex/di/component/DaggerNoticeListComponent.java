/*
 * Wires NoticeListFragment. Each inject call creates a NoticeListModel from the AppComponent's
 * repository manager, Gson and application. It passes the model through NoticeListModule's
 * provideModel, with the view from provideView, and stores the resulting NoticeListPresenter
 * through the framework's fragment member injector. The AppComponent is given through initialize,
 * and build() throws a NullPointerException naming whichever of the two dependencies was not set.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.NoticeListModule;
import cn.telnemex.telnemex.mvp.model.NoticeListModel;
import cn.telnemex.telnemex.mvp.presenter.NoticeListPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.NoticeListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for NoticeListFragment: NoticeListModel and the fragment as contract bindings from NoticeListModule.
 */
public final class DaggerNoticeListComponent {
    private final NoticeListModule module;
    private final AppComponent appComponent;

    private DaggerNoticeListComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NoticeListFragment fragment) {
        // A new model is made per injection, so no model instance is shared between injected
        // fragments.
        NoticeListModel model = new NoticeListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new NoticeListPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private NoticeListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerNoticeListComponent build() {
            Preconditions.checkNotNull(module, NoticeListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerNoticeListComponent(this);
        }

        public Builder noticeListModule(NoticeListModule module) {
            // Null is rejected immediately rather than left for build() to catch.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
