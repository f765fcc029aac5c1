/*
 * An activity-scoped model with no data calls of its own; it keeps the injected Gson and
 * Application only until destroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.BlankContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DynamicModel extends BaseModel implements BlankContract.BlankModel {
    private Application application;
    private Gson gson;

    @Inject
    public DynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both fields are nulled so nothing is held after the
        // activity ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
