/*
 * Activity-scoped model that serves SpecialistListContract's search by forwarding its filters to
 * DynamicApi.findPostingSearch through the repository manager. It returns a list of
 * SpecialistListBean inside BaseJson. The injected Gson and Application are kept until onDestroy
 * clears them.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SpecListModel extends BaseModel implements SpecialistListContract.SpecialistListModel {
    private Gson gson;
    private Application application;

    @Inject
    public SpecListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Every filter is a string, including page and pageSize, and all are passed through in
     * declared order without parsing. The caller must therefore supply numeric paging values
     * already formatted as text. Null or empty filters go to the request as given.
     */
    @Override
    public Observable<BaseJson<List<SpecialistListBean>>> fetchSpecialistList(String extra,
                                                                              String type,
                                                                              String keyword,
                                                                              String level,
                                                                              String area,
                                                                              String page,
                                                                              String pageSize) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .findPostingSearch(extra, type, keyword, level, area, page, pageSize);
    }
}
