/*
 * Activity-scoped model for the splash contract that holds the repository manager through
 * BaseModel plus Gson and the Application, and adds no request methods beyond construction and
 * teardown.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.SplashContract;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after BaseModel's teardown; any access after onDestroy would see null.
        this.gson = null;
        this.application = null;
    }
}
