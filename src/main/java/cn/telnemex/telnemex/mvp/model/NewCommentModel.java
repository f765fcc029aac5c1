/*
 * Serves the new-comments screen from MessageApi: fetchJudgeListPage loads a page of JudgeBean
 * entries, and fetchJudge calls updateJudgementIsRead for the token. Both obtain the service per
 * call and return the stream as is, so the model imposes no order between loading and marking as
 * read.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract;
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
public class NewCommentModel extends BaseModel implements JudgeDetailContract.JudgeDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public NewCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Here offset and size stay ints, unlike MessageVideoCommentModel, which turns them into
     * Strings.
     */
    @Override
    public Observable<BaseJson<List<JudgeBean>>> fetchJudgeListPage(String token, int offset, int size) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .findMessageJudgement(token, offset, size);
    }

    /**
     * Despite its name, this sends updateJudgementIsRead, a write, and returns an untyped Object
     * body.
     */
    @Override
    public Observable<BaseJson<Object>> fetchJudge(String token) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .updateJudgementIsRead(token);
    }
}
