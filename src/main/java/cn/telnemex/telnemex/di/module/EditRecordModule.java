/*
 * Holds the EditRecordContractView passed in at construction and exposes it. It also republishes
 * an injected EditRecordModel as the EditRecordContractModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel;
import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView;
import cn.telnemex.telnemex.mvp.model.EditRecordModel;

import com.jess.arms.di.scope.ActivityScope;

public class EditRecordModule {
    private EditRecordContractView view;

    public EditRecordModule(EditRecordContractView view) {
        this.view = view;
    }

    @ActivityScope
    public EditRecordContractView provideView() {
        return this.view;
    }


    @ActivityScope
    public EditRecordContractModel provideModel(EditRecordModel model) {
        return model;
    }

}
