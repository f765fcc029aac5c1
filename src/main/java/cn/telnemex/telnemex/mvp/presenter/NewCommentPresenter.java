/*
 * Drives a paged list of evaluations for the signed-in customer and opens the detail screen for a
 * tapped entry. loadComments builds the JudgeReplyAdapter once, registers the presenter as its
 * click and load-more listener and hands it to the view. It then requests 25 items for the given
 * page. A response and a stream error both end in showComments, which passes the list, an error
 * flag and the refresh flag to EmptyViewHelper. refresh resets page to 1, and onLoadMoreRequested
 * increments it. requestNoticeStatus sends a separate fetchJudge request through the same error
 * handler.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.JudgeReplyAdapter;
import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;
import cn.telnemex.telnemex.mvp.ui.activity.EvaluateDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Description：    新评点
 */
@ActivityScope
public class NewCommentPresenter extends BasePresenter<JudgeDetailContract.JudgeDetailModel, JudgeDetailContract.JudgeDetailView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The model and rootView go to BasePresenter as mModel and mRootView.
     */
    @Inject
    public NewCommentPresenter(JudgeDetailContract.JudgeDetailModel model, JudgeDetailContract.JudgeDetailView rootView,
                              RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Only refresh and onLoadMoreRequested change page; loadComments uses its pageNo argument
     * without storing it.
     */
    private int page;
    /**
     * The adapter is built lazily on the first loadComments call and is then reused.
     */
    private JudgeReplyAdapter commentAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestNoticeStatus() {
        mModel.fetchJudge(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleStatus((BaseJson<Object>) baseJson);
                    }

                    public void handleStatus(@NonNull BaseJson<Object> json) {
                    }
                });
    }

    public void loadComments(final boolean isRefresh, int pageNo) {
        // Only the first call creates the adapter and hands it to the view; mRootView must already
        // be attached at that point.
        if (commentAdapter == null) {
            commentAdapter = new JudgeReplyAdapter(R.layout.item_evaluate, new ArrayList<JudgeBean>());
            commentAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
            commentAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);

            mRootView.showJudgeEvent(commentAdapter);
        }

        // The page size of 25 equals the threshold passed in showComments, so the two values must
        // change together.
        mModel.fetchJudgeListPage(TelnemexApp.customerId, pageNo, 25)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleComments((BaseJson<List<JudgeBean>>) baseJson);
                    }

                    public void handleComments(@NonNull BaseJson<List<JudgeBean>> json) {
                        // Handling continues after the message is shown: showComments still runs
                        // with json.data and with isError set to false.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        }
                        showComments(json.data, false, isRefresh);
                    }

                    // A null list with isError true goes to the list first; the base class then
                    // forwards e to errorHandler.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        showComments(null, true, isRefresh);
                        super.onError(e);
                    }
                });
    }

    /***
     * 显示网络请求结果
     */
    private void showComments(List<JudgeBean> result, boolean isError, boolean isRefresh) {
        // The helper gets this::refresh so it can reload from page 1, and its threshold of 25
        // matches the requested page size.
        EmptyViewHelper.getInstance()
                .showListWithThreshold(isRefresh, 25, isError, result, commentAdapter, "暂时没有评价内容", this::refresh);
    }

    /**
     * 刷新
     */
    final void refresh() {
        // Resetting page means the next load-more asks for page 2.
        page = 1;
        loadComments(true, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list.
        JudgeBean bean = commentAdapter.getData().get(position);
        bean.isReaded = true;
        //标记为已读
        EvaluateDetailActivity.start(mRootView.getActivity(), bean, 2);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: after a refresh has set page to 1, this requests page 2 with isRefresh set to
        // false.
        page++;
        loadComments(false, page);
    }
}
