/*
 * Wires the specialist-data editing activity to its presenter. Callers go through the Builder,
 * setting an EditSpecialistDataModule and an AppComponent with initialize, and then call build,
 * which checks both. The component holds those two references and does all its work in inject.
 * There an EditSpecialistDataModel is made from the AppComponent's repository manager, Gson and
 * Application, passed through the module with the view binding, and combined with the shared error
 * handler, image loader and app manager into a presenter. The presenter is given to the activity
 * injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.EditSpecialistDataModule;
import cn.telnemex.telnemex.mvp.model.EditSpecialistDataModel;
import cn.telnemex.telnemex.mvp.presenter.EditSpecialistDataPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.EditSpecialistDataActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for EditSpecialistDataActivity: EditSpecialistDataModel and the activity as EditSpecialistDataContract bindings from EditSpecialistDataModule.
 */
public final class DaggerEditSpecialistDataComponent {
    private final EditSpecialistDataModule module;
    private final AppComponent appComponent;

    /**
     * Private and reached only through build, so the two final fields are never null.
     */
    private DaggerEditSpecialistDataComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No state is kept between calls, so each injection produces an independent model and
     * presenter.
     */
    public void inject(EditSpecialistDataActivity activity) {
        EditSpecialistDataModel model = new EditSpecialistDataModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The model and view come from the module, the other four arguments from the AppComponent,
        // all in constructor order.
        BaseActivity_MembersInjector.injectPresenter(activity, new EditSpecialistDataPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private EditSpecialistDataModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check runs first, so if both inputs are missing only the module is reported.
         */
        public DaggerEditSpecialistDataComponent build() {
            Preconditions.checkNotNull(module, EditSpecialistDataModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerEditSpecialistDataComponent(this);
        }

        public Builder editSpecialistDataModule(EditSpecialistDataModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Uses the initialize name for the AppComponent setter, so callers used to appComponent
         * will not find that method here.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
