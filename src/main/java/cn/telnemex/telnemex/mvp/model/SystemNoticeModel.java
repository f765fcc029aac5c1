/*
 * Reads system notices page by page through the repository manager's MessageApi Retrofit service.
 * Gson and Application are held only until onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SystemNoticeBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SystemNoticeModel extends BaseModel implements SystemNoticeContract.SystemNoticeModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public SystemNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<SystemNoticeBean>>> querySystemNotices(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findMessageSystem(page, pageSize);
    }
}
