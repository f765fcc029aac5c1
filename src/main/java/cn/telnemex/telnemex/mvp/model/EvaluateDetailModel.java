/*
 * Posts a reply for the evaluate-detail screen: submitRequest forwards the token and text to
 * MessageApi.addReply through a Retrofit service from the repository manager and returns the
 * resulting Observable untouched. Gson and Application are kept only until onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EvaluateDetailModel extends BaseModel implements SimpleRequestContract.SimpleModel {
    private Gson gson;
    private Application application;

    @Inject
    public EvaluateDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * The content goes out as given, with no trimming or empty check here, so any such validation
     * has to happen before this call.
     */
    @Override
    public Observable<BaseJson<Object>> submitRequest(String token, String content) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .addReply(token, content);
    }
}
