/*
 * Keeps the EditSpecialistDataView given to its constructor and exposes it. It also returns an
 * injected concrete EditSpecialistDataModel as the contract interface that shares its simple name.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract;
import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView;
import cn.telnemex.telnemex.mvp.model.EditSpecialistDataModel;

import com.jess.arms.di.scope.ActivityScope;

public class EditSpecialistDataModule {
    private EditSpecialistDataView view;

    public EditSpecialistDataModule(EditSpecialistDataView view) {
        this.view = view;
    }

    @ActivityScope
    public EditSpecialistDataView provideView() {
        return this.view;
    }


    @ActivityScope
    public EditSpecialistDataContract.EditSpecialistDataModel provideModel(EditSpecialistDataModel model) {
        return model;
    }

}
