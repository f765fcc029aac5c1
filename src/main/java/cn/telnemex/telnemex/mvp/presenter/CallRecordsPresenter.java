/*
 * Drives a paged list of call records for the current customer. loadCallRecords builds the adapter
 * on its first call, hands it to the view and asks the model for pages of 25. Both results and
 * failures go through showCallRecords, which passes them to EmptyViewHelper along with the
 * adapter, an empty-list text and refresh as the retry action. The pageIndex field is the cursor
 * shared by refresh, which resets it, and the adapter's load-more callback, which advances it. A
 * tap opens a home page chosen by specialistFlag, and a long press opens EditRecordActivity with
 * the whole list.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.CallRecordAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerListContract.CustomerListModel;
import cn.telnemex.telnemex.mvp.contract.CustomerListContract.CustomerListView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;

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

/**
 * Summary: 通话记录
 */
@ActivityScope
public class CallRecordsPresenter extends BasePresenter<CustomerListModel, CustomerListView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Injected collaborators, dropped again in onDestroy.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private CallRecordAdapter adapter;
    /**
     * The first page is 1; after a refresh the next load-more asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * Holds only the latest page given to showCallRecords, or null after an error, not the
     * adapter's full contents.
     */
    private List<CustomerInfoBean> customers;

    @Inject
    public CallRecordsPresenter(CustomerListModel model, CustomerListView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCallRecords(final boolean isRefresh, int pageIndex) {
        // The adapter is created once, so later loads reuse it without registering listeners or
        // binding the view again.
        if (adapter == null) {
            adapter = new CallRecordAdapter(R.layout.item_call_record, new ArrayList<CustomerInfoBean>());
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
            mRootView.setPresenter(adapter);
        }

        // The page size 25 must match the threshold 25 in showCallRecords; the last argument falls
        // back to "0" when no user bean is loaded.
        mModel.queryCustomerList(TelnemexApp.customerId, pageIndex, 25
                , TelnemexApp.userBean == null ? "0" : TelnemexApp.userBean.specialistFlag)
                .compose(isRefresh ? RxTransformers.applyLoading(mRootView) : RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<CustomerInfoBean>>>(rxErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<List<CustomerInfoBean>> baseJson) {
                        // An unsuccessful response still shows its message, and its data, possibly
                        // null, is passed on anyway.
                        if (!baseJson.isSuccess()) {
                            mRootView.showMessage(baseJson.message);
                        }
                        showCallRecords(baseJson.data, isRefresh, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // RxErrorHandler handles the throwable first, then the list is told of the
                        // error with null data.
                        super.onError(t);
                        showCallRecords(null, isRefresh, true);
                    }
                });
    }

    private void showCallRecords(List<CustomerInfoBean> data, boolean isRefresh, boolean isError) {
        // Any exception while rendering is logged here, so it does not escape from onNext or
        // onError.
        try {
            customers = data;
            EmptyViewHelper.getInstance().showListWithThreshold(isRefresh, 25, isError, data, adapter, "还没有通话记录，去首页咨询专家吧", this::refresh);
        } catch (Exception e) {
            LogUtils2.error("CallRecordsPresenter--findCallLog--onLoadDone--" + e.toString());
            e.printStackTrace();
        }
    }


    /**************************************************refresh & load more**************************************************/

    final void refresh() {
        // Resetting to 1 before loading makes every refresh start again from the first page.
        pageIndex = 1;
        loadCallRecords(true, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before loading, so the load-more request asks for the next page.
        pageIndex++;
        loadCallRecords(false, pageIndex);
    }


    /**************************************************adapter click**************************************************/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps within 800 ms of the previous one are ignored.
        if (!ClickUtils.isFastClick(800)) {
            // The item comes from the presenter's own adapter field, not the adapter parameter,
            // indexed by position.
            CustomerInfoBean bean = this.adapter.getData().get(position);
            // A specialistFlag of 1 opens the specialist page with id, name and photo; any other
            // value opens the user page by opCustomerId.
            if (bean.specialistFlag == 1) {
                SpecHomePageActivity.startWithDetails(mRootView.getContext(), 0, bean.opCustomerId, bean.customerName, bean.customerPhoto);
            } else {
                UserHomePageActivity.start(mRootView.getContext(), bean.opCustomerId);
            }
        }
    }

    /**
     * item 长按进入编辑模式
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the pressed item checked in place in the adapter's live list, then passes that
        // list and the position to the edit screen.
        List<CustomerInfoBean> customers = this.adapter.getData();
        customers.get(position).isChecked = true;
        EditRecordActivity.startForResult(mRootView.getContext(), 2, customers, 0, position);
        // Returning true consumes the long press so no click follows.
        return true;
    }
}
