/*
 * Loads the private-letter list a page at a time through MessageApi.getLetter and removes a
 * conversation through deleteLetter, implementing LetterContract. Method names follow the
 * contract, so sendLetter sends no letter and issues the delete instead. Both methods return
 * unsubscribed Observables.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.LetterContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 私信列表
 */
@ActivityScope
public class ChatListModel extends BaseModel implements LetterContract.LetterModel {
    private Gson gson;
    private Application application;

    @Inject
    public ChatListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<LetterBean>>> queryLetters(String token, int pageIndex, int pageSize) {
        // pageIndex and pageSize pass through as given, so paging lives with the caller.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getLetter(token, pageIndex, pageSize);
    }

    //删除与对方的私信
    @Override
    public Observable<BaseJson<Object>> sendLetter(String token, String opCustomerId, int specialistFlag) {
        // specialistFlag is an int here, unlike the string flags used by other requests in these
        // models, and is forwarded without checks.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteLetter(token, opCustomerId, specialistFlag);
    }
}
