/*
 * Binds the SubmitView supplied at construction. It republishes an injected EditUserDataModel as
 * the SubmitContract.SubmitModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SubmitContract;
import cn.telnemex.telnemex.mvp.model.EditUserDataModel;

import com.jess.arms.di.scope.ActivityScope;

public class EditUserDataModule {
    private SubmitContract.SubmitView view;

    public EditUserDataModule(SubmitContract.SubmitView view) {
        this.view = view;
    }

    @ActivityScope
    public SubmitContract.SubmitView provideView() {
        return this.view;
    }


    @ActivityScope
    public SubmitContract.SubmitModel provideModel(EditUserDataModel model) {
        return model;
    }

}
