/*
 * Model for the feedback-result screen with no requests of its own; it only satisfies the
 * placeholder contract. It receives the repository manager, Gson and Application by injection and,
 * in onDestroy, releases the Gson and Application references after the base teardown.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FeedBackResultModel extends BaseModel implements PlaceholderContract.PlaceholderModel {
    private Gson gson;
    private Application application;

    @Inject
    public FeedBackResultModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
