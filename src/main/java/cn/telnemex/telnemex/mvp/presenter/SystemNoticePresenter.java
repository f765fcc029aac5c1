/*
 * Presenter for a paged list of system notices that owns the list adapter and acts as its
 * load-more listener. loadNotices fetches one page of PAGE_SIZE items and hands the result,
 * together with the adapter, to EmptyViewHelper. A load-more request from the adapter moves
 * pageIndex forward and loads the next page, while refresh restarts at page 1. The adapter is
 * created once, on the first load, and is given to the view at that point.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.mvp.adapter.SystemNoticeAdapter;
import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SystemNoticeBean;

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

@ActivityScope
public class SystemNoticePresenter extends BasePresenter<SystemNoticeContract.SystemNoticeModel2, SystemNoticeContract.SystemNoticeView> implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Number of items per request; the same value is passed to EmptyViewHelper as its threshold.
     */
    private static final int PAGE_SIZE = 25;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Page last requested; onLoadMoreRequested and refresh update it before loading.
     */
    private int pageIndex;
    private SystemNoticeAdapter adapter;

    @Inject
    public SystemNoticePresenter(SystemNoticeContract.SystemNoticeModel2 model, SystemNoticeContract.SystemNoticeView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Records page as the current index; refresh is forwarded to the helper to mark whether this
     * result starts a new list.
     */
    public void loadNotices(final boolean refresh, int page) {
        pageIndex = page;
        // Created lazily on the first call from the view's activity, registered with this
        // presenter as its load-more listener and handed to the view through setPresenter.
        if (adapter == null) {
            adapter = new SystemNoticeAdapter(R.layout.item_system_notice, new ArrayList<SystemNoticeBean>(), mRootView.getActivity());
            adapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(adapter);
        }
        mModel.querySystemNotices(page, PAGE_SIZE)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<List<SystemNoticeBean>>) response);
                    }

                    public void handle(@NonNull BaseJson<List<SystemNoticeBean>> response) {
                        // A failed reply shows its message and still reaches showNotices, carrying
                        // whatever data it holds.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.message);
                        }
                        showNotices(response.data, refresh, false);
                    }
                });

    }

    private void showNotices(List<SystemNoticeBean> list, boolean refresh, boolean hasMore) {
        // hasMore is always false when called from loadNotices, and this::refresh is passed to the
        // helper as a callback.
        EmptyViewHelper.getInstance().showListWithThreshold(refresh, PAGE_SIZE, hasMore, list, adapter, "空空如也", this::refresh);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadNotices(false, pageIndex);
    }

    // Reloads the notices from the first page.
    final void refresh() {
        pageIndex = 1;
        loadNotices(true, pageIndex);
    }
}
