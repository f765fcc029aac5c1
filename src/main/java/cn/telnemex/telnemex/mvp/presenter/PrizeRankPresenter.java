/*
 * Loads a paged rank list and feeds it into one PrizeRankAdapter, which the presenter creates on
 * the first load and also listens to for clicks and load-more requests. loadRankList records the
 * page, rank type and period it was called with. onLoadMoreRequested and refresh repeat that last
 * query with the next page or with page 1. Each response's topInfo items go through
 * EmptyViewHelper, which is given refresh as its callback. Only refreshing loads also post the
 * whole response on the EventBus and hand it to the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;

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

import org.simple.eventbus.EventBus;

@ActivityScope
public class PrizeRankPresenter extends BasePresenter<RecommendListContract.RecommendListModel, RecommendListContract.RecommendListView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created on the first loadRankList call and kept afterwards, so every later page goes to the
     * same adapter.
     */
    private PrizeRankAdapter adapter;
    /**
     * rankType, rankPeriod and page hold the arguments of the latest loadRankList call; refresh
     * and onLoadMoreRequested reuse them.
     */
    private int rankType;
    private int rankPeriod;
    private int page;

    @Inject
    public PrizeRankPresenter(RecommendListContract.RecommendListModel model, RecommendListContract.RecommendListView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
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

    /**
     * With refresh true the whole response also goes to the view and the EventBus; with false only
     * the topInfo items reach the adapter. The page size is fixed at 10.
     */
    public void loadRankList(boolean refresh, int page, int rankType, int rankPeriod) {
        this.rankType = rankType;
        this.rankPeriod = rankPeriod;
        this.page = page;
        // Setup runs only on the first call, so the listeners are registered once and the view
        // receives the adapter once.
        if (adapter == null) {
            adapter = new PrizeRankAdapter(R.layout.item_recommend_prize_rank, new ArrayList(), 1);
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
            adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);
            mRootView.showRecommendFilter(adapter);
        }
        // Requests the given page of 10 items for the current customerId, composed with
        // applyLoading on the view.
        mModel.fetchRecommendList(TelnemexApp.customerId, page, 10, rankType, rankPeriod)
                .compose(RxTransformers.<BaseJson>applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson value) {
                        // The raw BaseJson is passed to a typed overload so that data can be read
                        // as a RecommendBean.
                        handleResponse(value);
                    }

                    // A failed response stops after the toast, so value.data is not read when
                    // isSuccess() is false.
                    public void handleResponse(@NonNull BaseJson<RecommendBean> value) {
                        if (!value.isSuccess()) {
                            mRootView.showToast(value.message);
                            return;
                        }
                        if (refresh) {
                            // Posted under the tag on_get_sharetop only when refreshing, so
                            // subscribers get it once per refresh and not once per page.
                            EventBus.getDefault().post(value.data, "on_get_sharetop");
                            mRootView.showRecommendList(value.data);
                        }
                        // isEvenOdd is always false from this call.
                        setAdapterData(refresh, value.data.topInfo, false);

                    }
                });
    }


    /**
     * Passes the items, the adapter, the empty text and this::refresh to EmptyViewHelper together
     * with the refresh flag.
     */
    private void setAdapterData(boolean refresh, List<RecommendBean.TopInfoBean> items, boolean isEvenOdd) {
        EmptyViewHelper.getInstance().showList(refresh, isEvenOdd
                , items, adapter, "暂无数据"
                , this::refresh);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Called by the adapter when more items are wanted. page is incremented here and holds the
     * page of the last load.
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: after a refresh page is 1, so the first load-more asks for page 2 with the same
        // type and period.
        page++;
        this.loadRankList(false, page, rankType, rankPeriod);
    }

    final void refresh() {
        // Page is reset before loading, and this load passes refresh as true.
        this.page = 1;
        this.loadRankList(true, page, rankType, rankPeriod);
    }
}
