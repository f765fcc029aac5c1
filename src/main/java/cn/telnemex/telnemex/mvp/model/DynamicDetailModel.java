/*
 * Serves a dynamic post's detail screen: loading, liking and deleting the post, commenting,
 * replying and changing the follow state toward another customer. All calls except performAction
 * go to the dynamic Retrofit service; performAction uses the customer service. Each method
 * forwards its arguments and returns the Retrofit Observable, so no request is made until
 * subscription.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 动态详情
 */
@ActivityScope
public class DynamicDetailModel extends BaseModel implements DynamicDetailContract.DynamicDetailContractModel {
    private Application application;
    private Gson gson;

    @Inject
    public DynamicDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<CommentBean>> submitComment(String token, String actionId, String customerAId, String customerId) {
        // Sends no content text, only the token, the action id and two customer ids.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).dynamicEvaluate(token, actionId, customerAId, customerId);

    }

    @Override
    public Observable<BaseJson<DynamicReplyBean>> submitReply(String token, String actionId, String commentId, String customerId, String content, String parentId, String customerPid) {
        // Fixes the reply type at 1, as DynamicCommentModel.replyDynamic does.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).dynamicReply(token, actionId, commentId, customerId, content, 1, parentId, customerPid);

    }

    @Override
    public Observable<BaseJson<Object>> likeDynamic(String token, String actionId) {
        // Only the token and action id are sent; whether a repeated call toggles or repeats the
        // like is up to the server.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).makeLike(token, actionId);
    }

    @Override
    public Observable<BaseJson<DynamicDetailBean>> fetchDetail(String token, String actionId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).findActionByActionId(token, actionId);

    }

    @Override
    public Observable<BaseJson<Object>> deleteDynamic(String token, String actionId) {
        // Deletion is keyed by the token and action id only.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).deleteActionByCustomerId(token, actionId);

    }

    @Override
    public Observable<BaseJson<Object>> performAction(String token, String customerBId, int isAttention, int dbType) {
        // isAttention and dbType are int codes forwarded to the customer service as given.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(token, customerBId, isAttention, dbType);

    }
}
