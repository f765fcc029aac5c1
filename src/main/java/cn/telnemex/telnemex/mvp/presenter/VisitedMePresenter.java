/*
 * Lists customers from the model in a VisitorAdapter, requesting 25 per page, and handles taps,
 * long presses and load-more requests from that adapter. queryVisitors builds the adapter and its
 * backing list on the first call and gives it to the view, then queries with the current customer
 * id and specialist flag. The first load uses the loading transformer, and later loads use
 * ioToMain. Results and errors both go through showList, whose retry action is refresh. The page
 * field is shared by refresh, load-more and the error rollback.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.VisitorAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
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

@ActivityScope
public class VisitedMePresenter extends BasePresenter<CustomerInfoContract.CustomerInfoModel, CustomerInfoContract.CustomerInfoView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private VisitorAdapter adapter;
    private List<CustomerInfoBean> customers;
    /**
     * Holds the last page number requested. Each call to queryVisitors overwrites it.
     */
    private int page;


    @Inject
    public VisitedMePresenter(CustomerInfoContract.CustomerInfoModel model, CustomerInfoContract.CustomerInfoView rootView,
                              RxErrorHandler handler, Application application,
                              ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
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

    public void queryVisitors(boolean firstLoad, int page) {
        this.page = page;
        // The adapter and customers are created only once. Later queries reuse them, and the
        // presenter registers itself as the adapter's click, long-click and load-more listener.
        if (adapter == null) {
            customers = new ArrayList<>();
            adapter = new VisitorAdapter(R.layout.item_visited_me, customers, false);
            adapter.setOnItemClickListener(this);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemLongClickListener(this);
            mRootView.setPresenter(adapter);
        }
        // The page size 25 matches the threshold passed in showList. When userBean is null, the
        // specialist flag is sent as "0".
        mModel.queryCustomers(TelnemexApp.customerId, page, 25, TelnemexApp.userBean == null ? "0" : TelnemexApp.userBean.specialistFlag)
                .compose(firstLoad ? RxTransformers.applyLoading(mRootView) : RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<CustomerInfoBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<CustomerInfoBean>> listBaseJson) {
                        handleResult(listBaseJson);
                    }

                    public void handleResult(@NonNull BaseJson<List<CustomerInfoBean>> listBaseJson) {
                        // An unsuccessful response still goes on to showList with whatever data it
                        // carries, after its message is shown.
                        if (!listBaseJson.isSuccess()) mRootView.showMessage(listBaseJson.message);
                        // On a first load, onCustomersEmpty is called for every response, whatever
                        // the response holds.
                        if (firstLoad) mRootView.onCustomersEmpty();
                        showList(listBaseJson.data, firstLoad, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Only load-more requests are rolled back. A failed first load or refresh
                        // leaves page as it was requested.
                        if (!firstLoad) VisitedMePresenter.this.page--;
                        showList(null, firstLoad, true);
                    }
                });
    }

    private void showList(List<CustomerInfoBean> data, boolean firstLoad, boolean isError) {
        // On error, data is null and isError is true. The lambda passes refresh as the action that
        // reloads from page 1.
        EmptyViewHelper.getInstance()
                .showListWithThreshold(firstLoad, 25, isError, data, adapter, "\u8fd8\u6ca1\u6709\u8bbf\u95ee\u8005\u5462\uff0c\u5f00\u542f\u63a5\u5355\u5f00\u5173\u8bd5\u8bd5", () -> refresh());
    }

    /**
     * Resets paging to 1 and reloads with the loading UI.
     */
    final void refresh() {
        page = 1;
        queryVisitors(true, page);
    }

    /**
     * page is advanced before the request and is rolled back if it fails, so a retry asks for
     * the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        queryVisitors(false, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that ClickUtils.isFastClick(800L) reports as fast is ignored.
        if (!ClickUtils.isFastClick(800L)) {
            // The item is read from the field adapter at the tapped position, not from the adapter
            // passed in.
            CustomerInfoBean bean = (CustomerInfoBean) this.adapter.getData().get(position);
            UserHomePageActivity.start(mRootView.getContext(), bean.opCustomerId);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the pressed item checked in the shared list before passing the whole list and
        // position to the editor with request code 100. Returning true consumes the long
        // click.
        List<CustomerInfoBean> data = this.adapter.getData();
        CustomerInfoBean bean = data.get(position);
        // The flag is set on the shared bean and is not cleared here, so it stays set after the
        // editor returns.
        bean.isChecked = true;
        EditRecordActivity.startForResult(mRootView.getContext(), 1, data, 100, position);
        return true;
    }

}
