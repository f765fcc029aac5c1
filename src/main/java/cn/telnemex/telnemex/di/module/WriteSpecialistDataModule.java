/*
 * Keeps a SpecialistDataContract.SpecialistDataView for provideView and returns a supplied
 * WriteSpecialistDataModel as SpecialistDataContract.SpecialistModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;
import cn.telnemex.telnemex.mvp.model.WriteSpecialistDataModel;

import com.jess.arms.di.scope.ActivityScope;

public class WriteSpecialistDataModule {
    private SpecialistDataContract.SpecialistDataView view;

    /**
     * Stores the view for the life of this module; nothing else in the class assigns it.
     */
    public WriteSpecialistDataModule(SpecialistDataContract.SpecialistDataView view) {
        this.view = view;
    }

    @ActivityScope
    public SpecialistDataContract.SpecialistDataView provideView() {
        return this.view;
    }

    @ActivityScope
    public SpecialistDataContract.SpecialistModel provideModel(WriteSpecialistDataModel model) {
        return model;
    }
}
