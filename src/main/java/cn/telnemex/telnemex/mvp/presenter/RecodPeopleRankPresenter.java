/*
 * Loads the recommendation ranking in pages of 10 into a PrizeRankAdapter, which the presenter
 * creates on first use and hands to the view. loadRank stores the page and both filters, so
 * refresh and load-more repeat the last filters. Refresh reloads page 1 with overwrite true, and
 * load-more advances the page with overwrite false. A replacing load also posts the whole
 * RecommendBean on on_get_sharetop and shows it on the view. Every successful load passes its
 * topInfo list to EmptyViewHelper with the adapter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendPageContract.RecommendPageModel;
import cn.telnemex.telnemex.mvp.contract.RecommendPageContract.RecommendPageView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RecodPeopleRankPresenter extends BasePresenter<RecommendPageModel, RecommendPageView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private PrizeRankAdapter rankAdapter;
    /**
     * The page of the last load; loadRank stores its pageIndex parameter here.
     */
    private  int pageIndex;
    /**
     * The type and sort of the last loadRank call, reused by refresh and onLoadMoreRequested.
     */
    private int filterFirst,filterSecond;

    @Inject
    public RecodPeopleRankPresenter(RecommendPageModel model, RecommendPageView rootView,
                                    RxErrorHandler handler, Application application,
                                    ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadRank(final boolean overwrite, int pageIndex, int type, int sort) {
        this.pageIndex = pageIndex;
        this.filterFirst = type;
        this.filterSecond = sort;
        // Built only once; later calls reuse the same adapter, so the listeners are set and
        // showRecommendFilter is called a single time.
        if (rankAdapter == null) {
            rankAdapter = new PrizeRankAdapter(R.layout.item_recommend_prize_rank, new ArrayList<>(), 2);
            rankAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
            rankAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);
            mRootView.showRecommendFilter(rankAdapter);
        }
        // Page size is fixed at 10, and refresh starts counting pages from 1.
        mModel.fetchRecommendPage(TelnemexApp.customerId, pageIndex, 10, type, sort)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onRankLoaded((BaseJson) o);
                    }

                    public void onRankLoaded(@io.reactivex.annotations.NonNull BaseJson<RecommendBean> data) {
                        // A failed response shows its message and stops here.
                        if (!data.isSuccess()) {
                            mRootView.showToast(data.message);
                            return;
                        }
                        // Only a replacing load updates the view through showRecommend and posts
                        // on_get_sharetop; other pages go straight to the list.
                        if (overwrite) {
                            EventBus.getDefault().post(data.data, "on_get_sharetop");
                            mRootView.showRecommend(data.data);
                        }
                        // needToLoadMore is passed as false, whatever the page returned.
                        renderRankList(overwrite, data.data.topInfo, false);
                    }

                });
    }

    private void renderRankList(boolean overwrite, List<RecommendBean.TopInfoBean> list, boolean needToLoadMore) {
        // the callback reloads the first page
        EmptyViewHelper.getInstance().showList(overwrite, needToLoadMore, list, rankAdapter, "暂无数据",
                this::refresh);
    }

    /**
     * Resets to page 1 and replaces the list using the stored filters; after a load with type 2
     * and sort 1 it calls loadRank(true, 1, 2, 1).
     */
    final void refresh() {
        pageIndex = 1;
        loadRank(true, pageIndex, filterFirst, filterSecond);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, from 1 to 2 for example, and loaded with
        // overwrite false, which skips showRecommend and the event.
        pageIndex ++;
        loadRank(false, pageIndex, filterFirst, filterSecond);
    }
}
