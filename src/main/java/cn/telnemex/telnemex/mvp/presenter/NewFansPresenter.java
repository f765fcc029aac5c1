/*
 * Shows a paged list of new followers for the signed-in customer and opens the follower's home
 * page on tap. loadFans records the page and, on its first call only, builds the
 * FansNoticeAdapter. The adapter receives the activity, the model and the error handler, and the
 * presenter registers as its listener before handing it to the view. loadFans then requests 25
 * entries. Responses and stream errors both go to showFans, which reads the stored page to decide
 * between a refresh and an append. requestNoticeStatus sends a separate fans-count request through
 * the same error handler.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.FansNoticeAdapter;
import cn.telnemex.telnemex.mvp.contract.NoticeFansContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeFansBean;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;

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
 * Description：    新粉丝列表通知
 */
@ActivityScope
public class NewFansPresenter extends BasePresenter<NoticeFansContract.NoticeFansModel, NoticeFansContract.NoticeFansView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The model and rootView go to BasePresenter as mModel and mRootView.
     */
    @Inject
    public NewFansPresenter(NoticeFansContract.NoticeFansModel model, NoticeFansContract.NoticeFansView rootView,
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
     * Every loadFans call sets page, and showFans reads it after the response arrives. A value of
     * 1 or less counts as a refresh.
     */
    private int page;
    /**
     * The adapter is created on the first load and reused afterwards.
     */
    private FansNoticeAdapter fansAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestNoticeStatus() {
        mModel.fetchFansCount(TelnemexApp.customerId)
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

    /**
     * Unlike the comment list, there is no refresh flag here. Page 1 is shown as a refresh.
     */
    public void loadFans(int pageNo) {
        // page is stored before the request because showFans reads the field, not this argument,
        // when the response arrives.
        page = pageNo;
        if (fansAdapter == null) {
            // Besides the activity, the adapter receives the model and errorHandler, so
            // errorHandler must still be set when the first load runs.
            fansAdapter = new FansNoticeAdapter(R.layout.item_new_fans, new ArrayList<NoticeFansBean>(),
                    mRootView.getActivity2(), mModel, errorHandler );
            fansAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
            fansAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);

            mRootView.showFansEvent(fansAdapter);
        }

        // The page size of 25 matches the threshold used in showFans.
        mModel.fetchNoticeFansList(TelnemexApp.customerId, pageNo, 25)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleFans((BaseJson<List<NoticeFansBean>>) baseJson);
                    }

                    public void handleFans(@NonNull BaseJson<List<NoticeFansBean>> json) {
                        // Handling continues after the message is shown: showFans still runs with
                        // json.data.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        }
                        showFans(json.data, false);
                    }

                    // A null list goes to showFans before the base class forwards e to
                    // errorHandler.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        showFans(null, false);
                        super.onError(e);
                    }
                });
    }

    /***
     * 显示网络请求结果
     */
    private void showFans(List<NoticeFansBean> result, boolean isError) {
        // isRefresh is true only for page 1, so load-more pages are appended to the list.
        EmptyViewHelper.getInstance()
                .showListWithThreshold(page <= 1, 25, isError, result, fansAdapter, "空空如也", this::refresh);
    }

    /**
     * 刷新
     */
    final void refresh() {
        // Page 1 makes showFans treat the next response as a refresh.
        page = 1;
        loadFans(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list.
        NoticeFansBean bean = fansAdapter.getData().get(position);

        String fansId = bean.fansId;
        // A specialistFlag of 1 opens the specialist page with the follower's id, nickname and
        // photo. Any other value opens the user page with only fansId.
        if (bean.specialistFlag == 1) {//跳他详情
            SpecHomePageActivity.startWithDetails(mRootView.getActivity2(), 0,
                    fansId, bean.nickName, bean.photo);
        } else {
            //跳用户主页
            UserHomePageActivity.start(mRootView.getActivity2(), fansId);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // page keeps going up. Each load-more page is appended to the list.
        page++;
        // Example: after a refresh sets page to 1, two load-more calls request pages 2 and 3.
        loadFans(page);
    }
}
