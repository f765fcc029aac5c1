/*
 * Activity-scoped model for the update-data contract; it receives the repository manager, Gson and
 * Application through its injected constructor and declares no request methods.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.UpdateDataContract;

import javax.inject.Inject;

@ActivityScope
public class UpdateDataModel extends BaseModel implements UpdateDataContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public UpdateDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after BaseModel's own teardown, so nothing may read them once the owner is
        // destroyed.
        this.gson = null;
        this.application = null;
    }
}
