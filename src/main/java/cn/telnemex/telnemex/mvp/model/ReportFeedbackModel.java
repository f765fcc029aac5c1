/*
 * Activity-scoped model for the report-message feed through MessageApi. fetchFeeds pages through
 * NoticeReportFeedBean items, and deleteFeed sends a single string to updateReportIsRead. Both
 * calls obtain the service from the repository manager each time and keep no local list.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.FeedContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeReportFeedBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReportFeedbackModel extends BaseModel implements FeedContract.FeedModel {
    private Gson gson;
    private Application application;

    @Inject
    public ReportFeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * pageNum and pageSize go to findMessageReport as given, so the caller must track the current
     * page.
     */
    @Override
    public Observable<BaseJson<List<NoticeReportFeedBean>>> fetchFeeds(String extra, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .findMessageReport(extra, pageNum, pageSize);
    }

    /**
     * deleteFeed issues updateReportIsRead with only the extra string, and the response body is
     * typed Object.
     */
    @Override
    public Observable<BaseJson<Object>> deleteFeed(String extra) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .updateReportIsRead(extra);
    }
}
