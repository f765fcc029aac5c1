/*
 * Keeps the last specialist-list query and wires a list adapter to the view. loadSpecialists
 * stores the five query values and, on a reset call, builds a new adapter over the specialists
 * field with this presenter as its load-more and item-click listener. It then hands the adapter to
 * the view and disposes any still-live request subscriber. onLoadMoreRequested raises the stored
 * page and calls loadSpecialists again with the stored query. A call with isReset false before any
 * reset call passes a null adapter to the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.ItemDividerDecoration;
import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.common.CommonSubscriber;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for a specialist list, paged through the adapter's load-more and item-click callbacks.
 * The query fields start null or zero until loadSpecialists runs.
 */
@ActivityScope
public class SpecListPresenter_backup
        extends BasePresenter<SpecialistListContract.SpecialistListModel, SpecialistListContract.SpecialistListView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    private SpecialistListAdapter adapter;

    /**
     * loadSpecialists disposes this subscriber only when it is non-null and not already disposed.
     */
    private CommonSubscriber<BaseJson<List<SpecialistListBean>>> request;
    private List<SpecialistListBean> specialists;

    /**
     * Set by each loadSpecialists call; onLoadMoreRequested increments it before reloading, so
     * page 1 becomes 2.
     */
    private int pageIndex;
    private String queryType;
    private String queryValue;
    private String queryKeyword;
    private String queryRegion;

    @Inject
    public SpecListPresenter_backup(SpecialistListContract.SpecialistListModel model, SpecialistListContract.SpecialistListView rootView,
                                    RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * All five values are stored first, so a later load-more call repeats the same query with only
     * the page changed.
     */
    public void loadSpecialists(boolean isReset,
            String queryType, int pageIndex, String queryValue, String queryKeyword, String queryRegion) {
        this.pageIndex = pageIndex;
        this.queryType = queryType;
        this.queryValue = queryValue;
        this.queryKeyword = queryKeyword;
        this.queryRegion = queryRegion;

        // Only a reset builds a new adapter; a load-more call keeps the current adapter and its
        // listeners.
        if (isReset) {
            // The adapter's data is whatever the specialists field holds at this call.
            adapter = new SpecialistListAdapter(R.layout.item_specialist_ask, specialists);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setLoadMoreView(new ItemDividerDecoration());
        }

        // The view receives the adapter on every call, reset or not.
        mRootView.showSpecialistFilter(adapter);

        // Cancels a still-running subscriber so its result can no longer reach the list after this
        // newer call.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadSpecialists(false, queryType, pageIndex, queryValue, queryKeyword, queryRegion);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the field adapter rather than the callback parameter; position
        // indexes its data list.
        SpecialistListBean bean = this.adapter.getData().get(position);
        // Opens the specialist home page with 0 as the second argument plus the row's id, name and
        // photo.
        SpecHomePageActivity.startWithDetails(mRootView.getHostActivity(), 0, bean.customerId, bean.speName, bean.spePhoto);
    }
}
