/*
 * Pages through comment messages in two forms, replies to a comment and clears read state, using
 * the message service for lists and read state and the dynamic service for replies. All methods
 * return Observables straight from Retrofit, so the caller chooses their order and threading.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DynamicCommentModel extends BaseModel implements DynamicUnreadContract.DynamicUnreadModel {
    private Application application;
    private Gson gson;

    @Inject
    public DynamicCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> fetchUnreadDynamic(String token) {
        // Despite the fetch name, this calls updateCommentIsRead with only the token, so it
        // changes read state and returns an untyped BaseJson rather than dynamics.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).updateCommentIsRead(token);
    }

    @Override
    public Observable<BaseJson<DynamicReplyBean>> replyDynamic(String token, String actionId, String commentId, String customerId, String content, String parentId, String customerPid) {
        // The reply type is fixed at 1 here, so callers cannot choose it;
        // CommentDetailModel.submitDynamicReply is the path that takes it as a parameter.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).dynamicReply(token, actionId, commentId, customerId, content, 1, parentId, customerPid);
    }

    @Override
    public Observable<BaseJson<List<DynamicUnreadBean.CommentMessageBean>>> queryCommentMessages(String token, int pageIndex, int pageSize) {
        // Returns a bare list of CommentMessageBean, while queryUnreadDynamics returns the whole
        // DynamicUnreadBean for the same paging arguments.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findMessageComment(token, pageIndex, pageSize);

    }

    @Override
    public Observable<BaseJson<DynamicUnreadBean>> queryUnreadDynamics(String token, int pageIndex, int pageSize) {
        // Uses findMessageCommentIsRead rather than findMessageComment, with the same token,
        // pageIndex and pageSize.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findMessageCommentIsRead(token, pageIndex, pageSize);
    }


}
