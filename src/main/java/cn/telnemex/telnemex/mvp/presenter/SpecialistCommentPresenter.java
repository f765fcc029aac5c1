/*
 * Loads a specialist's service comments ten per page into a comment adapter. loadComments creates
 * the adapter once and passes it to the view through setPresenter, then queries by specialist id
 * and page. Every response, successful or not, goes to showComments, where EmptyViewHelper fills
 * the list or shows the empty text with a retry from page 0. onLoadMoreRequested raises the stored
 * page and calls loadComments again. A failed load-more rolls the page back and marks the
 * adapter's load-more as failed. Taps on a comment do nothing.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.ServeCommentAdapter;
import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;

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
public class SpecialistCommentPresenter
        extends BasePresenter<ServeCommentContract.ServeCommentModel, ServeCommentContract.ServeCommentView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private ServeCommentAdapter adapter;
    /**
     * Current page; the retry starts it at 0 and each load-more adds one.
     */
    private int pageIndex;

    private String specialistId;//当前专家

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SpecialistCommentPresenter(
            ServeCommentContract.ServeCommentModel serveCommentModel, ServeCommentContract.ServeCommentView serveCommentView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(serveCommentModel, serveCommentView);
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

    public void loadComments(final boolean isReset, int pageIndex, final String specialistId) {
        // Page and specialist id are kept so load-more and retry repeat the same query.
        this.pageIndex = pageIndex;
        this.specialistId = specialistId;
        // The adapter is created only on the first call; later calls reuse it with its listeners.
        if (adapter == null){
            adapter = new ServeCommentAdapter(R.layout.item_sever_comment, new ArrayList<>());
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            mRootView.setPresenter(adapter);
        }
        // The page size is fixed at 10 here, so each load-more call asks for the next ten
        // comments.
        mModel.queryServeComments(specialistId, pageIndex, 10)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<ServeCommentBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ServeCommentBean>> rst) {
                        // A failed result still goes to showComments, so the list leaves its
                        // loading state. A network error goes to the error handler and, when
                        // loading more, ends the adapter's load-more state.
                        if (!rst.isSuccess()) {
                            mRootView.showMessage(rst.message);
                        }
                        showComments(rst.data, isReset, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Only a failed load-more rolls back; a failed page 2 returns pageIndex to
                        // 1 so the next scroll asks for page 2 again.
                        if (!isReset && adapter != null) {
                            SpecialistCommentPresenter.this.pageIndex--;
                            // Takes the adapter's load-more footer out of its loading state and
                            // into its failed state.
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showComments(List<ServeCommentBean> comments, boolean isReset, boolean isError) {
        // The helper always gets false for isError because showComments is reached only from
        // onNext.
        EmptyViewHelper.getInstance().showListWithTopText(
                isReset, false, true,
                comments, adapter, "还没有人评价过，给他一个好评吧~",
                new EmptyViewHelper.ClickAction() {
                    @Override
                    public void onClick() {
                        // Retry asks for page 0 for the same specialist.
                        loadComments(true, 0, specialistId);
                    }
                }
        );
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadComments(false, pageIndex, specialistId);
    }

    /**
     * Taps on a comment row have no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
