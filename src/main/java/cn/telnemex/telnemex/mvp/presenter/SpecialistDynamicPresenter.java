/*
 * Loads pages of posts into a post adapter for the view and opens a tapped post's detail screen.
 * loadDynamics builds the adapter once over the presenter's posts list, then requests a page with
 * the given size, source and query, plus the signed-in user's id. Success, failure and error all
 * end in showDynamics, which picks its empty text from queryType and offers a retry through
 * reload. pageIndex is shared with onLoadMoreRequested and reload, which raise it or reset it to 1
 * before calling loadDynamics.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.HomePostAdapter;
import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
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
public class SpecialistDynamicPresenter
        extends BasePresenter<HomePostContract.HomePostModel, HomePostContract.HomePostView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private HomePostAdapter adapter;

    /**
     * Created empty in the constructor and given to the adapter as its data list.
     */
    private List<HomePostBean> posts;
    private boolean loading = false;
    /**
     * Starts at 1; only onLoadMoreRequested and reload change it, while loadDynamics sends its own
     * pageIndex argument.
     */
    private int pageIndex;
    private String queryType;
    private String queryValue;

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SpecialistDynamicPresenter(HomePostContract.HomePostModel homePostModel, HomePostContract.HomePostView homePostView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(homePostModel, homePostView);
        this.errorHandler = rxErrorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

        posts = new ArrayList<>();
        pageIndex = 1;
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
     * @param pageIndex 页码
     */
    public void loadDynamics(final boolean isReset,
            int pageIndex, int pageSize, String from, String queryType, String queryValue) {
        // The query is stored so reload and load-more repeat it.
        this.queryType = queryType;
        this.queryValue = queryValue;
        if (adapter == null) {
            // The adapter is built once, on the first call, with the view's activity and root
            // view; later calls reuse it.
            adapter = new HomePostAdapter(R.layout.item_specialist_dynamic, posts, mRootView.getActivity(), mModel, errorHandler, mRootView.getRootView());
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            mRootView.setPresenter(adapter);
        }

        // Page and size are sent as strings, so page 2 with size 10 becomes "2" and "10".
        mModel.fetchHomePosts(TelnemexApp.customerId, "" + pageIndex, "" + pageSize,
                from, queryType, queryValue)
                .compose(isReset ?
                        RxTransformers.applyLoading(mRootView) : RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<HomePostBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<HomePostBean>> rst) {
                        if (!rst.isSuccess()) {
                            mRootView.showMessage(rst.message);
                        }
                        showDynamics(rst.data, isReset, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Null data with isError true lets the helper show its error state, for
                        // both reset and load-more calls.
                        showDynamics(null, isReset, true);
                    }
                });
    }

    private void showDynamics(List<HomePostBean> posts, boolean isReset, boolean isError) {
        String emptyMessage;
        // A queryType of "3" gets the first text; any other value, null included, gets the second.
        if ("3".equals(queryType)) {
            emptyMessage = "暂时还没有专家动态呢";
        } else {
            emptyMessage = "你关注的专家未发动态，多关注几位专家试试吧";
        }
        EmptyViewHelper.getInstance().showList(
                isReset, isError, posts, adapter, emptyMessage,
                () -> reload()
        );
    }

    /**
     * Restarts at page 1 with size 10, source "1" and the stored query; the empty-view retry calls
     * this.
     */
    final void reload() {
        pageIndex = 1;
        loadDynamics(true, pageIndex, 10, "1", queryType, queryValue);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickUtils.isFastClick(800L) reports a fast click, the tap is ignored and no detail
        // screen opens.
        if (!ClickUtils.isFastClick(800L)) {
            HomePostBean bean = this.adapter.getData().get(position);
            // Only author id, post id, nickname and photo are copied into a new bean for the
            // detail screen.
            ActionBean actionBean = new ActionBean();
            actionBean.customerId = bean.customerId;
            actionBean.actionId = bean.actionId;
            actionBean.launchNickName = bean.launchNickName;
            actionBean.photo = bean.photo;

            DynamicDetailActivity.start(mRootView.getActivity(), actionBean);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the same size, source and query; after reload, pageIndex 1
        // becomes 2.
        pageIndex++;
        loadDynamics(false, pageIndex, 10, "1", queryType, queryValue);
    }
}
