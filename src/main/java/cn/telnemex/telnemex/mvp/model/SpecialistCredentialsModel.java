/*
 * Activity-scoped model for the stub contract; it holds the repository manager through BaseModel
 * plus Gson and the Application, and declares no request methods beyond the injected constructor
 * and onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.StubContract2;

import javax.inject.Inject;

@ActivityScope
public class SpecialistCredentialsModel extends BaseModel implements StubContract2.StubModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecialistCredentialsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens only after super.onDestroy, and any later use of gson or application
        // would hit null.
        this.gson = null;
        this.application = null;
    }
}
