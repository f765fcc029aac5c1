/*
 * An activity-scoped model with no data calls of its own; it keeps the injected Gson and
 * Application and clears them on destroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.IdleContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ContactListModel extends BaseModel implements IdleContract.IdleModel {
    private Application application;
    private Gson gson;

    @Inject
    public ContactListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The super call comes first, then both fields become null, leaving this model holding
        // nothing after its activity ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
