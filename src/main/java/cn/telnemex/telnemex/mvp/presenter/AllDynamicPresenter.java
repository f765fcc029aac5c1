/*
 * Loads a member's actions page by page into a SpecialistDynamicAdapter and opens a detail screen
 * for a tapped item. loadDynamics creates and wires the adapter once, then queries ten items per
 * page. Each response is filtered by removeEmptyPhotos and handed to EmptyViewHelper together with
 * the refresh flag. The adapter calls back into this presenter for load-more, which increments the
 * stored page and reloads, and for item clicks. pageIndex and memberId are overwritten on every
 * loadDynamics call, so later load-more and retry requests reuse the last member.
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
import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;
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
public class AllDynamicPresenter extends BasePresenter<ActionListCopyContract.ActionListCopyModel, ActionListCopyContract.ActionListCopyView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created lazily on the first loadDynamics call and kept for the presenter's life.
     */
    private SpecialistDynamicAdapter dynamicAdapter;
    /**
     * Page last requested; onLoadMoreRequested advances it by one.
     */
    private int pageIndex;
    private String memberId;

    @Inject
    public AllDynamicPresenter(ActionListCopyContract.ActionListCopyModel model, ActionListCopyContract.ActionListCopyView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * 加载动态列表
     * @param refresh 是否刷新
     */
    public void loadDynamics(final boolean refresh, int pageIndex, String memberId) {
        this.pageIndex = pageIndex;
        this.memberId = memberId;
        // The cast below requires the injected model to also implement
        // ActionListContract.ActionListModel, otherwise a ClassCastException is thrown.
        if (dynamicAdapter == null) {
            dynamicAdapter = new SpecialistDynamicAdapter(R.layout.item_spec_all_dynamic, new ArrayList<>(), mRootView.getActivity2(), (ActionListContract.ActionListModel) mModel, errorHandler);
            dynamicAdapter.setOnItemClickListener(this);
            dynamicAdapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(dynamicAdapter);
        }
        // Page size is 10.
        mModel.queryActions(TelnemexApp.customerId,pageIndex,10,0,1,memberId)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<ActionBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ActionBean>> json) {
                        onSuccess(json);
                    }

                    public void onSuccess(@NonNull BaseJson<List<ActionBean>> json){
                        // A failed response still goes to showDynamics after its message is shown,
                        // so the list helper decides how to render the missing data.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        }
                        showDynamics(json.data, refresh, false);
                    }
                });
    }

    private void showDynamics(List<ActionBean> actions,boolean refresh,boolean isMyDynamic){
        List<ActionBean> mList=removeEmptyPhotos(actions);
        // The retry action reloads page 1 as a refresh for the stored memberId.
        EmptyViewHelper.getInstance().showList(refresh, isMyDynamic, mList, dynamicAdapter,"专家还没有发布动态", new EmptyViewHelper.ClickAction() {
            @Override
            public void onClick() {
                loadDynamics(true, 1,memberId);
            }
        });
    }

    /**
     * Null or empty input returns null. Otherwise only the first action's proPhotoList is filtered
     * in place, dropping entries whose actionPhoto DateTextUtils.isBlank reports as blank.
     */
    private List<ActionBean> removeEmptyPhotos(List<ActionBean> dynamicBeans) {
        if (dynamicBeans != null && 0 < dynamicBeans.size()) {
            List<ProPhotoListBean> photos = dynamicBeans.get(0).proPhotoList;
            if (photos != null)
                for (int i = 0; i < photos.size(); i++) {
                    if (DateTextUtils.isBlank(photos.get(i).actionPhoto)) {
                        photos.remove(i);
                        // Stepping back after a removal re-checks the element that slid into index
                        // i: for [a, blank, blank, b], index 1 is removed twice before b is
                        // reached, leaving [a, b].
                        i--;
                    }
                }
        }else {
            dynamicBeans = null;
        }
        return dynamicBeans;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 this requests page 2 as a non-refresh load.
        pageIndex ++;
        loadDynamics(false, pageIndex,memberId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only actionId, customerId, launchNickName and photo are copied into a fresh ActionBean
        // for the detail screen; other fields of the list item are not carried over.
        ActionBean dynamic = (ActionBean) dynamicAdapter.getData().get(position);
        ActionBean d=new ActionBean();
        d.actionId = dynamic.actionId;
        d.customerId = dynamic.customerId;
        d.launchNickName = dynamic.launchNickName;
        d.photo = dynamic.photo;
        DynamicDetailActivity.start(mRootView.getActivity2(), d);
    }
}
