/*
 * Shows the current customer's bills, 25 per page, filtered by keyword and bill type, and opens a
 * bill's detail on tap. loadBills wires a BillListAdapter over the bills list once and stores the
 * keyword and type for later reloads. It then passes each page to EmptyViewHelper with the refresh
 * flag. The pageIndex field is moved only by refreshBills, which resets it to 1, and by
 * onLoadMoreRequested, which increments it. A failed load-more decrements it again, so the next
 * request retries the same page.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.contract.AccountListContract;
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
public class BillListPresenter extends BasePresenter<AccountListContract.AccountListModel, AccountListContract.AccountListView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created on the first loadBills call over the bills list, with 2 as its last constructor
     * argument.
     */
    private BillListAdapter billAdapter;
    private List<AccountBean> bills = new ArrayList<>();
    /**
     * Starts at 1; the pageIndex argument of loadBills shadows this field and is not stored in it.
     */
    private int pageIndex = 1;
    private String keyword;
    private int billType;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BillListPresenter(AccountListContract.AccountListModel model, AccountListContract.AccountListView view,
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


    public void loadBills(final boolean refresh, final int pageIndex, String keyword,int billType) {
        this.keyword = keyword;
        this.billType = billType;
        if (billAdapter == null) {
            billAdapter = new BillListAdapter(R.layout.item_bill_list, bills,2);
            billAdapter.setOnItemClickListener(this);
            billAdapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(billAdapter);
        }
        // The loading indicator is shown only for refreshes, while both outcomes hide it.
        if (refresh) {
            mRootView.showLoading();
        }
        // billType is sent as text, and the page size of 25 is the same threshold passed to
        // showListWithThreshold.
        mModel.queryAccounts(TelnemexApp.customerId, keyword, billType + "", pageIndex, 25)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<AccountBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<AccountBean>> json) {
                        onSuccess(json);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Only a load-more failure undoes the page step and tells the adapter,
                        // e.g. page 3 fails and the field goes back to 2.
                        if (!refresh) {
                            BillListPresenter.this.pageIndex--;
                            billAdapter.loadMoreFail();
                        }
                    }

                    public void onSuccess(@NonNull BaseJson<List<AccountBean>> json) {
                        mRootView.hideLoading();
                        // A failed response still goes to showBills after its message is shown.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        }
                        showBills(json.data, refresh, false);
                    }
                });
    }

    private void showBills(List<AccountBean> chats, boolean refresh, boolean isMyQA) {
        EmptyViewHelper.getInstance().showListWithThreshold(refresh, 25, isMyQA, chats, billAdapter, "你还没有账单记录", this::refreshBills);
    }

    /**
     * Used as the empty-state retry action: resets to page 1 and reloads with the last keyword and
     * type.
     */
    final void refreshBills() {
        pageIndex = 1;
        loadBills(true, pageIndex,keyword,billType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AccountBean bill = (AccountBean) billAdapter.getData().get(position);
        // billType is text parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException; billId is sent as a string.
        BillDetailActivity.start(mRootView.getActivity(), bill.billId + "", Integer.parseInt(bill.billType));
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadBills(false, pageIndex,keyword,billType);
    }

}
