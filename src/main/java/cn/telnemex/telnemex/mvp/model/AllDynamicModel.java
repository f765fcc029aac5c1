/*
 * Reuses SpecPersonalDynamicModel unchanged under the ActionListCopyContract model type, so every
 * request it makes is inherited.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * One customer's posts: the same requests as the specialist page's posts tab (list, like, delete).
 */
@ActivityScope
public class AllDynamicModel extends SpecPersonalDynamicModel implements ActionListCopyContract.ActionListCopyModel {
    @Inject
    public AllDynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // All three injected values go straight to the parent constructor; this class adds no
        // state of its own.
        super(repositoryManager, gson, application);
    }
}
