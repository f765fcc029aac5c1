/*
 * Pages through judge entries for one target: fetchJudgeList forwards token, taskId, type and
 * targetId to MessageApi.findJudgeDetails and returns its JudgeBean list stream unchanged.
 * Dependencies arrive by injection, and onDestroy drops the Gson and Application references after
 * the base teardown.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.JudgeListContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MessageVideoCommentModel extends BaseModel implements JudgeListContract.JudgeListModel {
    private Gson gson;
    private Application application;

    @Inject
    public MessageVideoCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<JudgeBean>>> fetchJudgeList(String token, String taskId, String type, String targetId, int offset, int size) {
        // The endpoint takes the paging values as Strings, so offset and size are turned into
        // text; for example, offset 20 and size 10 become "20" and "10".
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .findJudgeDetails(token, taskId, type, targetId, offset + "", size + "");
    }
}
