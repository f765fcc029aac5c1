/*
 * Loads the current customer's report feedback list ten items at a time and shows it through a
 * list adapter that the presenter builds once and hands to the view. The presenter is also that
 * adapter's item-click and load-more listener. Scrolling to the end therefore calls back into
 * onLoadMoreRequested, which advances the shared page field and loads again. Each response goes
 * through showFeedbacks into EmptyViewHelper, which is also given refresh as its callback.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.ReportFeedbackAdapter;
import cn.telnemex.telnemex.mvp.contract.FeedContract.FeedModel;
import cn.telnemex.telnemex.mvp.contract.FeedContract.FeedView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeReportFeedBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReportFeedbackPresenter extends BasePresenter<FeedModel, FeedView> implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private ReportFeedbackAdapter adapter;
    /**
     * Page counter shared by refresh and load-more. It starts at 0 until refresh sets it to 1, and
     * loadFeedbacks never writes its page argument back here.
     */
    private int page;

    @Inject
    public ReportFeedbackPresenter(FeedModel model, FeedView rootView, RxErrorHandler handler, Application application,
                                   ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void fetchFeedbackConfig() {
        mModel.deleteFeed(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object stringBaseJson) {
                        handleFeedbackConfig((BaseJson<Object>) stringBaseJson);
                    }

                    void handleFeedbackConfig(@NonNull BaseJson<Object> result) {

                    }
                });
    }

    /**
     * 获取举报反馈列表
     *
     * @param isRequested 是否刷新
     */
    public void loadFeedbacks(final boolean isRequested, int page) {
        // The adapter is built only on the first load, so later pages and refreshes reuse the same
        // instance and its listeners are registered once.
        if (adapter == null) {
            adapter = new ReportFeedbackAdapter(R.layout.item_report_feedback, new ArrayList<>());
            adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) this);
            adapter.setOnLoadMoreListener((com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) this);
            mRootView.showFeedEvent(adapter);
        }
        // Requests one page of 10 for TelnemexApp.customerId and sends the page argument as given,
        // so after refresh requests page 1 the next load-more requests page 2.
        mModel.fetchFeeds(TelnemexApp.customerId, page, 10)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object feedbackListBeanBaseJson) {
                        handleFeedbacks((BaseJson<List<NoticeReportFeedBean>>) feedbackListBeanBaseJson);
                    }

                    void handleFeedbacks(@NonNull BaseJson<List<NoticeReportFeedBean>> result) {
                        // A failed result still falls through to showFeedbacks: the server message
                        // is shown and whatever data the result carries is passed on with hasError
                        // false.
                        if (!result.isSuccess()) {
                            mRootView.showMessage(result.message);
                        }
                        showFeedbacks(result.data, isRequested, false);
                    }
                });
    }

    /**
     * Only called from handleFeedbacks, which always passes hasError false; the empty-state text
     * and the refresh callback are fixed here.
     */
    private void showFeedbacks(List<NoticeReportFeedBean> data, boolean isRequested, boolean hasError) {
        EmptyViewHelper.getInstance().showList(isRequested, hasError, data, adapter, "暂无举报反馈",
                this::refresh);
    }

    /**
     * 刷新
     */
    final void refresh() {
        // Refresh always restarts from page 1 with isRequested true, however far load-more had
        // advanced.
        page = 1;
        loadFeedbacks(true, page);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        page++;
        loadFeedbacks(false, page);
    }
}
