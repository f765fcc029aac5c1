/*
 * Activity-scoped model for the reserved contract, so one instance is shared within an
 * activity-scoped component. It keeps the repository manager through BaseModel plus Gson and the
 * Application, and declares no request methods of its own.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.ReservedContract;

import javax.inject.Inject;

@ActivityScope
public class SpecialistAccountModel extends BaseModel implements ReservedContract.ReservedModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After BaseModel's own teardown these two fields are null, so nothing may use them once
        // the owner is destroyed.
        this.gson = null;
        this.application = null;
    }
}
