/*
 * Loads one specialist's posts page by page into a list adapter and opens a post's detail screen
 * on tap. loadDynamics creates the adapter once and gives it to the view, then requests a page of
 * ten for the given specialist along with the signed-in user's id. Results and errors both end in
 * showDynamics, which strips blank photos from the first post and lets EmptyViewHelper fill the
 * list or show the empty text with a retry. pageIndex and customerId are shared with
 * onLoadMoreRequested, which raises the page and calls loadDynamics again, and with the retry,
 * which restarts at page 1.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.SpecialistDynamicAdapter;
import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicDetailActivity;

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
public class SpecPersonalDynamicPresenter
        extends BasePresenter<ActionListContract.ActionListModel, ActionListContract.ActionListView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Current page; raised before a load-more request and lowered again if that request fails.
     */
    private int pageIndex;
    private SpecialistDynamicAdapter adapter;

    private String customerId;//当前专家

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SpecPersonalDynamicPresenter(
            ActionListContract.ActionListModel model,ActionListContract.ActionListView view,
            RxErrorHandler rxErrorHandler, Application application,
            ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = rxErrorHandler;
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

    public void loadDynamics(final boolean isReset, int pageIndex, final String customerId) {
        // The page and specialist id are stored so load-more and retry repeat the same query.
        this.pageIndex = pageIndex;
        this.customerId = customerId;
        // The adapter is built once per presenter, so setAdapter reaches the view only on the
        // first call; later calls reuse it.
        if (adapter == null){
            adapter = new SpecialistDynamicAdapter(R.layout.item_spec_all_dynamic, new ArrayList<>(), mRootView.getHostActivity(), mModel, errorHandler);
            adapter.setOnItemClickListener(this);
            adapter.setOnLoadMoreListener(this);
            mRootView.setAdapter(adapter);
        }

        // The arguments are the signed-in user's id, the page, a page size of 10, the fixed values
        // 0 and 1, and the specialist id; applyLoading ties the request to the view's loading
        // indicator.
        mModel.queryActions(TelnemexApp.customerId, pageIndex, 10, 0, 1, customerId)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<ActionBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ActionBean>> rst) {
                        // A failed result still reaches showDynamics with its data, so the list
                        // leaves its loading state. A network error reaches showDynamics through
                        // onError below.
                        if (!rst.isSuccess()) {
                            mRootView.showMessage(rst.message);
                        }
                        showDynamics(rst.data, isReset, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A failed load-more rolls its page back so the next request asks for it
                        // again; page 3 failing returns pageIndex to 2. A reset failure keeps its
                        // page.
                        if (!isReset) {
                            SpecPersonalDynamicPresenter.this.pageIndex--;
                        }
                        // Null data with isError true lets the helper show its error state instead
                        // of an empty list.
                        showDynamics(null, isReset, true);
                    }
                });
    }

    private void showDynamics(List<ActionBean> dynamics, boolean isReset, boolean isError) {
        // Blank photos are dropped first; a null or empty list becomes null before it reaches the
        // helper.
        dynamics = removeEmptyPhotos(dynamics);
        EmptyViewHelper.getInstance().showListWithTopText(
                isReset, isError, true, dynamics, adapter, "此专家还未发过动态",
                new EmptyViewHelper.ClickAction() {
                    @Override
                    public void onClick() {
                        // Retry always restarts at page 1 for the stored specialist.
                        loadDynamics(true, 1, customerId);
                    }
                }
        );
    }

    /**
     * 去掉第一条动态中地址为空的图片，列表为空时返回 null
     */
    private List<ActionBean> removeEmptyPhotos(List<ActionBean> dynamics) {
        if (dynamics != null && dynamics.size() > 0){
            ActionBean bean = dynamics.get(0);
            List<ProPhotoListBean> photoLists = bean.proPhotoList;
            if (photoLists != null) {
                // Each removal shifts later photos down, so j steps back to recheck the same
                // index; photos [a, blank, blank, b] end as [a, b].
                for (int j = 0; j < photoLists.size(); j++) {
                    if (DateTextUtils.isBlank(photoLists.get(j).actionPhoto)) {
                        // Removes from the bean's own list, so the adapter later shows the cleaned
                        // list.
                        photoLists.remove(j);
                        j--;
                    }
                }
            }
            return dynamics;
        }
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadDynamics(false, pageIndex, customerId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped post is read from the adapter's data by position.
        ActionBean bean = this.adapter.getData().get(position);
        // Only id, author id, nickname and photo are copied into a new bean for the detail screen.
        ActionBean actionBean = new ActionBean();
        actionBean.actionId = bean.actionId;
        actionBean.customerId = bean.customerId;
        actionBean.launchNickName = bean.launchNickName;
        actionBean.photo = bean.photo;

        DynamicDetailActivity.start(mRootView.getHostActivity(), actionBean);
    }
}
