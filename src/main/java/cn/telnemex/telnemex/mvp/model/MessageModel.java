/*
 * Feeds the message tabs screen with notice data: fetchMsgNotice calls MessageApi.loadMessage with
 * the token through the repository manager's Retrofit service and returns the MsgNoticeBean stream
 * without operators. Gson and Application are kept only for the model's activity scope and dropped
 * in onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.MsgTabsContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MsgTabsContract.MsgTabsModel {
    private Gson gson;
    private Application application;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Uses the same endpoint as MainModel.fetchMsgNotice and NoticeListModel.fetchMsgNoticeDetail,
     * so all three share one response shape.
     */
    @Override
    public Observable<BaseJson<MsgNoticeBean>> fetchMsgNotice(String token) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .loadMessage(token);
    }
}
