/*
 * Satisfies BaseContract.BaseModel2 for the domain-choosing screen and holds the injected Gson and
 * Application until teardown.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.BaseContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 选择擅长领域: the domains are fixed in the app, so this model makes no requests.
 */
@ActivityScope
public class AuthChooseDomainModel extends BaseModel implements BaseContract.BaseModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public AuthChooseDomainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops both references after BaseModel's teardown, so neither field may be read once
     * onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
