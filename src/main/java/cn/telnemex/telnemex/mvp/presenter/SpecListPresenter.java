/*
 * Loads a filterable, paged list of specialists ten at a time and shows it through an adapter that
 * the presenter builds once and hands to the view. The last query's type, keyword, sort order,
 * region and page are kept in fields, so refresh and load-more send the same filters again with
 * only the page changed. Results and errors both go through showSpecialists into EmptyViewHelper.
 * Tapping a row opens that specialist's home page.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.ItemDividerDecoration;
import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract.SpecialistListModel;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract.SpecialistListView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpecListPresenter extends BasePresenter<SpecialistListModel, SpecialistListView> implements
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private SpecialistListAdapter adapter;

    /**
     * Filters of the last query, replayed unchanged by refresh and onLoadMoreRequested.
     */
    private String specialistType;
    private String keyword;
    private String sortOrder;
    private String region;
    /**
     * Current page, overwritten by every loadSpecialists call, reset to 1 by refresh and advanced
     * by load-more.
     */
    private int page = 1;

    @Inject
    public SpecListPresenter(SpecialistListModel model, SpecialistListView rootView, RxErrorHandler handler, Application application,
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

    public void loadSpecialists(final boolean showLoading, String type, int page, String keyword, String order, String region) {
        this.page = page;
        specialistType = type;
        this.keyword = keyword;
        sortOrder = order;
        this.region = region;

        // The adapter and its listeners are set up only on the first call; later calls reuse it.
        if (adapter == null) {
            adapter = new SpecialistListAdapter(R.layout.item_specialist_ask, new ArrayList<SpecialistListBean>());
            adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) this);
            adapter.setOnLoadMoreListener((com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) this);
            adapter.setLoadMoreView(new ItemDividerDecoration());
            mRootView.showSpecialistFilter(adapter);
        }
        // Page and page size are sent as strings. showLoading picks the loading transformer, and
        // load-more passes false to use plain ioToMain scheduling.
        mModel.fetchSpecialistList(type, page + "", "10", TelnemexApp.customerId, keyword, order, region)
                .compose(showLoading ? RxTransformers.applyLoading(mRootView) : RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object col) {
                        handleSpecialists((BaseJson<List<SpecialistListBean>>) col);
                    }

                    void handleSpecialists(@NonNull BaseJson<List<SpecialistListBean>> result) {
                        // A failed result shows the server message but still passes its data on
                        // with hasError false.
                        if (!result.isSuccess()) {
                            mRootView.showMessage(result.message);
                        }
                        showSpecialists(result.data, showLoading, false);
                    }

                    // After the base error handling, null data with hasError true is passed on so
                    // the list helper is told the load failed.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        showSpecialists(null, showLoading, true);
                    }
                });
    }

    private void showSpecialists(List<SpecialistListBean> data, boolean isRequested, boolean hasError) {
        EmptyViewHelper.getInstance().showList(isRequested, hasError, data, adapter, "专家将陆续入驻，敬请期待",
                this::refresh);
    }

    /**
     * 刷新
     */
    final void refresh() {
        page = 1;
        loadSpecialists(true, specialistType, page, keyword, sortOrder, region);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Example: after page 1 with type t, the next load-more requests page 2 with type t, the
        // same keyword, order and region, and no loading indicator.
        page++;
        loadSpecialists(false, specialistType, page, keyword, sortOrder, region);
    }

    //跳转专家主页
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Taps closer together than 800 ms are ignored; the row is read from this presenter's own
        // adapter field rather than from the callback parameter.
        if (!ClickUtils.isFastClick(800L)) {
            SpecialistListBean specialistListBean = (SpecialistListBean) this.adapter.getData().get(position);
            // The specialist's customerId, name and photo are passed to SpecHomePageActivity,
            // which is started from the view's host activity.
            SpecHomePageActivity.startWithDetails(mRootView.getHostActivity(), 0,
                    specialistListBean.customerId, specialistListBean.speName, specialistListBean.spePhoto);
        }
    }
}
