/*
 * Activity-scoped model for the sentinel contract; Dagger builds it through the injected
 * constructor with the repository manager, Gson and Application, and it declares no request
 * methods of its own.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;

import javax.inject.Inject;

@ActivityScope
public class SpecialistDataStatisticsModel extends BaseModel implements SentinelContract2.SentinelModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistDataStatisticsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are null after this call, so the model must not be used once its owner
        // is destroyed.
        this.gson = null;
        this.application = null;
    }
}
