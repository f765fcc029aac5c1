/*
 * Activity-scoped model for the suggest-prize contract; its injected constructor stores the
 * repository manager, Gson and Application, and it declares no request methods of its own.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import cn.telnemex.telnemex.mvp.contract.SuggestPrizeContract;

import javax.inject.Inject;

@ActivityScope
public class SuggestPrizeModel extends BaseModel implements SuggestPrizeContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SuggestPrizeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null from here on, so the model is unusable after its owner's onDestroy.
        this.gson = null;
        this.application = null;
    }
}
