/*
 * Shows and extends the reply thread of one object. loadReplies records the object id, type and
 * action, builds the adapter once, and asks for a page of 10 replies, which showReplies hands to
 * EmptyViewHelper. Load-more, the empty-view retry and a successful send all call loadReplies
 * again with the stored id, type and action, so loadReplies must run before any of them. sendReply
 * posts a new reply and, when the server accepts it, reloads from page 1 and notifies the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.CommentDetailAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicReplyContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentDetailPresenter extends BasePresenter<DynamicReplyContract.DynamicReplyModel, DynamicReplyContract.DynamicReplyView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private CommentDetailAdapter adapter;
    private ActionBean action;
    private int page = 1;//当前请求页码

    /**
     * Kept from the latest loadReplies call so that load-more and reload can repeat the same
     * query.
     */
    private String objectId;
    private String objectType;

    @Inject
    public CommentDetailPresenter(DynamicReplyContract.DynamicReplyModel model, DynamicReplyContract.DynamicReplyView rootView,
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

    public void loadReplies(final boolean isFirst, final int page, final String id, final String type, ActionBean action) {
        this.objectId = id;
        this.objectType = type;
        this.action = action;
        // The adapter is built once, so it keeps the action from the first call even when a later
        // call stores a different one in the field.
        if (adapter == null) {
            adapter = new CommentDetailAdapter(R.layout.item_comment_detail, new ArrayList<>(), action);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            mRootView.setPresenter(adapter);
        }
        // Page and page size are sent as strings. The page comes from the parameter, not the
        // field; callers update the field before calling.
        mModel.queryDynamicReplies(id, type, page + "", "10")
                .compose(RxTransformers.ioToMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        handleReplies(o);
                    }

                    // A failed reply shows its message, and its data is still passed on as a first
                    // or later page.
                    public void handleReplies(@NonNull BaseJson<List<DynamicReplyBean>> baseJson) {
                        if (!baseJson.isSuccess()) {
                            mRootView.showMessage(baseJson.message);
                        }
                        showReplies(baseJson.data, isFirst, false);
                    }

                });
    }

    private void showReplies(List<DynamicReplyBean> dynamicReplyBeanList, boolean isFirst, boolean hasMore) {
        // hasMore arrives as false from the only caller.
        EmptyViewHelper.getInstance().showList(isFirst,
                hasMore,
                dynamicReplyBeanList,
                adapter, "暂无回复内容",
                new EmptyViewHelper.ClickAction() {
                    @Override
                    public void onClick() {
                        // The retry resets the field to page 1, so later load-more calls count up
                        // from there.
                        page = 1;
                        loadReplies(true, page, objectId, objectType, action);
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the field first and passes it on, reusing the stored object id, type and
        // action.
        page++;
        loadReplies(false, page, objectId, objectType, action);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the clicked adapter's data, casts the row to DynamicReplyBean and hands that reply
        // to the view.
        DynamicReplyBean bean = (DynamicReplyBean) adapter.getData().get(position);
        mRootView.showDynamicReply(bean);
    }

    public void sendReply(final String text, long targetId,
                          long customerId, String objectType, String replySubId) {
        // Both ids are turned into strings. The objectType sent is the caller's, not the one
        // stored by loadReplies.
        mModel.submitDynamicReply(TelnemexApp.customerId,
                targetId + "", customerId + "", "3", objectType,
                1, text, replySubId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        handleSendResult(o);
                    }

                    public void handleSendResult(@NonNull BaseJson<DynamicReplyBean> baseJson) {
                        // The send is not cancelled with the screen: a reply answered after the
                        // screen has closed is kept, and there is no view left to update.
                        if (mRootView == null) {
                            return;
                        }
                        // On success the list is reloaded from page 1 so the new reply appears,
                        // then the view is told through a toast and onReplySuccess.
                        if (baseJson.isSuccess()) {
                            reloadReplies();
                            mRootView.showToast("回复成功");
                            mRootView.onReplySuccess();
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                });

    }


    /**
     * Starts again from page 1 and resets the page field, so the next load-more asks for page 2.
     */
    private void reloadReplies() {
        page = 1;
        loadReplies(true, page, objectId, objectType, action);
    }
}
