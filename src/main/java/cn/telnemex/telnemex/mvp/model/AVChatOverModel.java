/*
 * Serves the end-of-call screen by turning each contract method into one MessageApi request, with
 * no caching or reshaping in between. fetchChatSummary and fetchServiceEnd both yield a
 * ServiceEndData summary, from getServiceEndData and abnormalHanging respectively, while
 * postComment forwards ten rating fields to addJudge. No schedulers are applied here, so the
 * presenter picks threads and subscribes.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AVChatOverContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServiceEndData;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/** The end-of-call requests: the summary (getServiceEndData / AbnormalHanging) and the rating (addJudge). */
@ActivityScope
public class AVChatOverModel extends BaseModel implements AVChatOverContract.AVChatOverModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public AVChatOverModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<ServiceEndData>> fetchChatSummary(String encode, int type) {
        // The encoded key and type are forwarded untouched; type is not checked here, so its
        // accepted values are whatever getServiceEndData accepts.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getServiceEndData(encode, type);
    }

    @Override
    public Observable<BaseJson<ServiceEndData>> fetchServiceEnd(String encode) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).abnormalHanging(encode);
    }

    @Override
    public Observable<BaseJson<Object>> postComment(String customerId, String assessedId, String content, String assessmentType,
                                                    String tradeId, String stars, String anonymityType, String defaultFlag,
                                                    String isAnonymous, String specialistFlag) {
        // Arguments go out in declaration order. Since nine of them are Strings, swapping two
        // would still compile and would silently send the wrong fields.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).addJudge(customerId, assessedId, content, assessmentType,
                tradeId, stars, anonymityType, defaultFlag, isAnonymous, specialistFlag);
    }

    @Override
    public void onDestroy() {
        // BaseModel's own teardown runs before the two held references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
