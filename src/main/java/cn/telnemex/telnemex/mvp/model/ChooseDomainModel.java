/*
 * An activity-scoped model with no data calls of its own; it only holds the injected Gson and
 * Application until destroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.MarkerContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ChooseDomainModel extends BaseModel implements MarkerContract.MarkerModel {
    private Application application;
    private Gson gson;

    @Inject
    public ChooseDomainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared, so both references are dropped once
        // the activity ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
