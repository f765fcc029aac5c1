/*
 * Activity-scoped model for the placeholder contract that receives the repository manager, Gson
 * and Application through its injected constructor and declares no request methods. Only one
 * instance is made per activity-scoped component.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;

import javax.inject.Inject;

@ActivityScope
public class SpecialistBasicInfoModel extends BaseModel implements PlaceholderContract2.PlaceholderModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistBasicInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BaseModel.onDestroy; from here on gson and application are null and must not
        // be read.
        this.gson = null;
        this.application = null;
    }
}
