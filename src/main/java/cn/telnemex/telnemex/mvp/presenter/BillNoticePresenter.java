/*
 * Lists the current customer's account notices, 25 per page, opens the bill detail for a tapped
 * notice, and sends two bulk requests on the notices. loadNotices stores the page, creates a
 * BillListAdapter with 1 as its last argument on first use, and hands each page to
 * EmptyViewHelper. Load-more and the empty-state retry call back into it with the next page or
 * page 1. clearNotices empties the adapter and installs an inflated empty view when the server
 * reports success, while markAllRead sends its request without touching the view. Notices open the
 * same BillDetailActivity as bills, keyed by tradeId and accountMsgType.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.contract.AccountManageContract;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.activity.BillDetailActivity;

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
public class BillNoticePresenter extends BasePresenter<AccountManageContract.AccountManageModel, AccountManageContract.AccountManageView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created on the first loadNotices call and used by the click, load-more and clearing paths,
     * so those need loadNotices to have run first.
     */
    private BillListAdapter noticeAdapter;
    /**
     * Unlike in BillListPresenter, this field is set from the loadNotices argument on every call.
     */
    private int pageIndex;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BillNoticePresenter(AccountManageContract.AccountManageModel model, AccountManageContract.AccountManageView view,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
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
     * Sends deleteAccount for the customer; the typed onSuccess is empty, so the result is not
     * reported to the view.
     */
    public void markAllRead() {
        mModel.deleteAccount(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        onSuccess(baseJson);
                    }

                    public void onSuccess(@NonNull BaseJson<Object> j) {

                    }
                });
    }

    public void loadNotices(int pageIndex, final boolean refresh) {
        this.pageIndex = pageIndex;
        if (noticeAdapter == null) {
            noticeAdapter = new BillListAdapter(R.layout.item_bill_list, new ArrayList<>(),1);
            noticeAdapter.setOnItemClickListener(this);
            noticeAdapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(noticeAdapter);
        }
        // Page size 25 matches the threshold used in showNotices.
        mModel.queryAccountPage(TelnemexApp.customerId, pageIndex, 25)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<AccountBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<AccountBean>> json) {
                        onSuccess(json);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A failed load-more steps the page back, e.g. 4 to 3, and marks the
                        // adapter's load-more as failed; a failed refresh gets only the shared
                        // error handling.
                        if (!refresh) {
                            BillNoticePresenter.this.pageIndex--;
                            noticeAdapter.loadMoreFail();
                        }
                    }

                    public void onSuccess(@NonNull BaseJson<List<AccountBean>> json) {
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        }
                        // Arguments follow showNotices' own order (data, isMyQA, refresh), which
                        // differs from BillListPresenter.showBills.
                        showNotices(json.data, false, refresh);
                    }
                });
    }

    private void showNotices(List<AccountBean> chats, boolean isMyQA, boolean refresh) {
        EmptyViewHelper.getInstance().showListWithThreshold(refresh, 25, isMyQA, chats, noticeAdapter, "空空如也", this::refreshNotices);
    }

    /**
     * Retry action for the empty state: reloads page 1 as a refresh.
     */
    final void refreshNotices() {
        pageIndex = 1;
        loadNotices(pageIndex, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AccountBean notice = (AccountBean) noticeAdapter.getData().get(position);
        // accountMsgType must be numeric text, since Integer.parseInt throws otherwise; tradeId is
        // sent as the bill id string.
        BillDetailActivity.start(mRootView.getActivity(), notice.tradeId + "", Integer.parseInt(notice.accountMsgType));
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadNotices(pageIndex, false);
    }

    public void clearNotices() {
        // Sends updateAccount for the customer; the server message is shown as a toast whether or
        // not the request succeeded.
        mModel.updateAccount(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        onSuccess(baseJson);
                    }

                    public void onSuccess(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            showEmptyView();
                        }
                        mRootView.showToast(baseJson.message);
                    }
                });
    }

    private void showEmptyView() {
        // Clears the adapter's rows, then sets a freshly inflated view_empty layout whose text is
        // replaced with the same empty label showNotices uses.
        noticeAdapter.setNewData(null);
        View emptyView = View.inflate(mRootView.getActivity(), R.layout.view_empty, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.view_empty_text);
        textView.setText("空空如也");
        noticeAdapter.setEmptyView(emptyView);
    }
}
