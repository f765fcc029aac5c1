/*
 * Loads the signed-in customer's recommendation ranking one page at a time into a
 * PrizeRankAdapter. The presenter creates that adapter once and registers itself as the adapter's
 * item-click and load-more listener. loadRecommend stores the page, sort type and region, then
 * requests ten items per page from the model. A failed response only shows a toast. On a
 * successful refresh, the whole RecommendBean is posted on the on_get_sharetop tag before its
 * topInfo list goes to EmptyViewHelper. refresh reloads from page 1, and load-more asks for the
 * next page with the same filter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendContract;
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
public class MyRecommendPresenter extends BasePresenter<RecommendContract.RecommendModel, RecommendContract.RecommendView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The model and rootView go to BasePresenter as mModel and mRootView; the remaining
     * collaborators are kept in the fields below.
     */
    @Inject
    public MyRecommendPresenter(RecommendContract.RecommendModel model, RecommendContract.RecommendView rootView,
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
     * page, sortType and regionId hold the arguments of the latest loadRecommend call, so refresh
     * and onLoadMoreRequested can repeat the same query.
     */
    private int page;
    /**
     * The adapter is created on the first load and reused afterwards, so the view receives it only
     * once.
     */
    private PrizeRankAdapter rankAdapter;
    private int sortType;
    private int regionId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadRecommend(final boolean isRefresh, int pageNo , int sortTypeValue ,int regionIdValue) {
        page = pageNo;
        sortType = sortTypeValue;
        regionId = regionIdValue;
        // Only the first call builds the adapter and registers the listeners; later calls reuse
        // it.
        if (rankAdapter == null) {
            rankAdapter = new PrizeRankAdapter(R.layout.item_recommend_prize_rank,
                    new ArrayList<RecommendBean.TopInfoBean>(), 3 );
            rankAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
            rankAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);

            // mRootView is used here without a null check, so the view must be attached before the
            // first load.
            mRootView.showRecommendFilter(rankAdapter);
        }

        // The page size is fixed at 10, and the sort type and region are sent as given.
        mModel.fetchRecommend(TelnemexApp.customerId, pageNo, 10,sortTypeValue, regionIdValue)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleRecommend((BaseJson<RecommendBean>) baseJson);
                    }

                    public void handleRecommend(@NonNull BaseJson<RecommendBean> json) {
                        if (!json.isSuccess()) {
                            // The toast only reports the failure. Handling stops here.
                            mRootView.showToast(json.message);
                            return;
                        }
                        // Only a refresh publishes the top-level data, so loading more pages does
                        // not post it again.
                        if(isRefresh){
                            EventBus.getDefault().post(json.data, "on_get_sharetop");
                        }
                        // The list loader tells from the page's size whether more pages may exist.
                        showRecommendList(isRefresh, json.data.topInfo,false);
                    }
                });
    }

    /***
     * 显示推荐
     */
    private void showRecommendList(boolean isRefresh, List<RecommendBean.TopInfoBean> result , boolean isNetError) {
        // this::refresh is passed so the helper can trigger a reload from page 1. The one caller
        // here always passes isNetError as false.
        EmptyViewHelper.getInstance()
                .showList(isRefresh, isNetError, result, rankAdapter, "暂无数据", this::refresh);
    }

    /**
     * 刷新
     */
    final void refresh() {
        // page is reset before the call so that later load-more steps count from 1. After a
        // refresh, the next load-more asks for page 2.
        page = 1;
        loadRecommend(true, page, sortType, regionId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // page counts up from the page of the last load.
        page++;
        // Example: after page 3 has loaded, this requests page 4 with the stored sort type and
        // region. isRefresh is false, so no share event is posted.
        loadRecommend(false, page, sortType, regionId);
    }
}
