/*
 * Reads the replies under one comment and posts a new reply, both through the dynamic Retrofit
 * service from the repository manager. Arguments go through in order with no checks, so null or
 * empty ids reach the server as given. Each method returns an Observable that does nothing until
 * it is subscribed.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicReplyContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 评论详情页
 */
@ActivityScope
public class CommentDetailModel extends BaseModel implements DynamicReplyContract.DynamicReplyModel {


    private Application application;
    private Gson gson;

    @Inject
    public CommentDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<DynamicReplyBean>> submitDynamicReply(String token, String actionId, String commentId, String customerId, String content, int relyType, String parentId, String customerPid) {
        // Unlike the reply paths in DynamicCommentModel and DynamicDetailModel, which fix the
        // reply type at 1, relyType here comes from the caller.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).dynamicReply(token, actionId, commentId, customerId, content, relyType, parentId, customerPid);

    }

    @Override
    public Observable<BaseJson<List<DynamicReplyBean>>> queryDynamicReplies(String token, String actionId, String commentId, String customerId) {
        // Returns the whole reply list in one response; no page index or size is sent.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getCommentReplyList(token, actionId, commentId, customerId);

    }


}
