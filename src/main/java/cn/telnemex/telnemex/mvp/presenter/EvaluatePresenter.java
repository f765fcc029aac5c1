/*
 * Drives a paged list of evaluation records. The first request builds the JudgeAdapter and hands
 * it to the view, and every request fetches 25 items for the current customer. The reply or the
 * error goes to EmptyViewHelper, which fills the adapter or shows an empty state with a retry
 * action. Refresh resets the page counter to 1 and load-more advances it, and both reuse
 * requestJudges. Tapping an item marks it read and opens its detail screen.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.JudgeAdapter;
import cn.telnemex.telnemex.mvp.contract.JudgeListContract;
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
 * <pre>
 *     desc   : 评价列表
 * </pre>
 */
@ActivityScope
public class EvaluatePresenter extends BasePresenter<JudgeListContract.JudgeListModel, JudgeListContract.JudgeListView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created once, on the first requestJudges call, and reused for every later page. It is null
     * until then, so onItemClick relies on a request having run first.
     */
    private JudgeAdapter adapter;
    /**
     * Page counter. It starts at 0, refresh sets it to 1 and onLoadMoreRequested increments it. A
     * direct requestJudges call does not change it, so load-more counts on from the last value set
     * here.
     */
    private int page;

    @Inject
    public EvaluatePresenter(JudgeListContract.JudgeListModel model, JudgeListContract.JudgeListView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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

    /**
     * isRefresh tells the list helper whether this is a refresh. pageIndex is sent as given, with
     * a fixed page size of 25 and three empty string arguments.
     */
    public void requestJudges(final boolean isRefresh, int pageIndex) {
        // Listeners are attached only when the adapter is built, so they are registered once
        // however many pages load.
        if (adapter == null) {
            List<JudgeBean> list = new ArrayList<>();
            adapter = new JudgeAdapter(R.layout.item_evaluate, list, mRootView.getActivity());
            mRootView.showJudgeFilter(adapter);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
        }

        mModel.fetchJudgeList(TelnemexApp.customerId, "", "", "", pageIndex, 25)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<List<JudgeBean>>) o);
                    }

                    public void handleResult(@NonNull BaseJson<List<JudgeBean>> result) {
                        // A failed reply still reaches showJudgeList with error false after the
                        // server message is shown, so the helper gets whatever data the reply
                        // carried, possibly null.
                        if (!result.isSuccess()) {
                            mRootView.showMessage(result.message);
                        }
                        List<JudgeBean> list = result.data;
                        showJudgeList(list, isRefresh, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // After the base handler reports the error, the helper is told error is
                        // true and gets no data.
                        showJudgeList(null, isRefresh, true);
                    }
                });
    }

    private void showJudgeList(List<JudgeBean> list, boolean isRefresh, boolean error) {
        // 25 is the same number as the page size requested. refresh is passed as the retry action,
        // so a retry restarts from page 1.
        EmptyViewHelper.getInstance().showListWithThreshold(isRefresh, 25, error, list, adapter, "还没有评价记录，去首页咨询专家吧", this::refresh);
    }

    final void refresh() {
        page = 1;
        requestJudges(true, page);
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        requestJudges(false, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps within 800 ms of the last accepted one are dropped, so a double tap opens one
        // detail screen.
        if (ClickUtils.isFastClick(800L)) {
            return;
        }
        // Reads from the field rather than the parameter. This presenter registers itself only on
        // that adapter.
        JudgeBean item = (JudgeBean) this.adapter.getData().get(position);
        // The read flag is set on the in-memory item before the detail screen opens, and no
        // adapter refresh is triggered here.
        item.isReaded = true;
        EvaluateDetailActivity.start(mRootView.getActivity(), item, 1);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
