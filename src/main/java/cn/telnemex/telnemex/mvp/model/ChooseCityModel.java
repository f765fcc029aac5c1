/*
 * An activity-scoped model that keeps the injected Gson and Application and releases them on
 * destroy; it declares no data calls of its own.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DefaultContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ChooseCityModel extends BaseModel implements DefaultContract.DefaultModel {
    private Application application;
    private Gson gson;

    @Inject
    public ChooseCityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then nulls both fields so this model keeps no references
        // after its activity ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
