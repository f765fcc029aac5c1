/*
 * Pages through the customers the current user has chatted with, 25 per request, and opens a chat
 * or an edit screen from a row. loadTalked builds the adapter once and queries a page, using
 * applyLoading only on a first load. showTalked hands the rows to EmptyViewHelper with the same
 * threshold of 25 and a retry that calls refresh. refresh and onLoadMoreRequested set the shared
 * page field before each call.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.VisitedMeAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerListAltContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;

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
public class ContactTalkedPresenter extends BasePresenter<CustomerListAltContract.CustomerListAltModel,
        CustomerListAltContract.CustomerListAltView>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;

    private AppManager appManager;
    //  历史会话

    private int page;
    private List<CustomerInfoBean> currentList;
    private VisitedMeAdapter adapter;
    private List<CustomerInfoBean> contacts;

    @Inject
    public ContactTalkedPresenter(CustomerListAltContract.CustomerListAltModel model, CustomerListAltContract.CustomerListAltView rootView,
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

    public void loadTalked(final boolean isFirst, int page) {

        // The adapter, its three listeners and the hand-over to the view are set up on the first
        // call only.
        if (adapter == null) {
            contacts = new ArrayList<>();
            adapter = new VisitedMeAdapter(R.layout.item_chated, contacts, mRootView.getContext());
            adapter.setOnItemClickListener(this);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemLongClickListener(this);
            mRootView.setPresenter(adapter);
        }

        mModel.queryCustomerPage(TelnemexApp.customerId, page, 25)
                .compose(isFirst ? RxTransformers.applyLoading(mRootView)
                        : RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        handleTalked(o);
                    }

                    public void handleTalked(@NonNull BaseJson<List<CustomerInfoBean>> baseJson) {
                        // A failed reply still passes its data on, with the error flag false,
                        // after its message is shown.
                        if (!baseJson.isSuccess()) {
                            mRootView.showMessage(baseJson.message);
                        }
                        showTalked(baseJson.data, isFirst, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // After the RxErrorHandler receives the error, an empty list rather than
                        // null is shown, with the error flag set.
                        super.onError(t);
                        showTalked(new ArrayList<>(), isFirst, true);
                    }
                });
    }


    private void showTalked(List<CustomerInfoBean> infoBeans, boolean isFirst, boolean isErr) {
        // Keeps the last list shown, including the empty list sent after an error.
        currentList = infoBeans;
        EmptyViewHelper.getInstance().showListWithThreshold(isFirst, 25,
                isErr, infoBeans, this.adapter,
                "暂无聊过记录", () -> refresh());

    }


    final void refresh() {
        page = 1;
        loadTalked(true, page);
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        loadTalked(false, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick(800L)) {
            return;
        }
        // Reads from the field adapter rather than the clicked one passed in.
        List<CustomerInfoBean> list = this.adapter.getData();
        CustomerInfoBean bean = list.get(position);
        // The second argument is true whenever specialistFlag is not 1.
        ConversationActivity.start(mRootView.getContext(),
                bean.opCustomerId, !(bean.specialistFlag == 1), bean.nickName,bean.photo);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        List<CustomerInfoBean> list = this.adapter.getData();
        // The pressed entry is marked checked in the adapter's own list before that whole list and
        // the position are passed to the edit screen.
        list.get(position).isChecked = true;
        EditRecordActivity.startForResult(mRootView.getContext(), 3, list, 0, position);
        // Returning true consumes the event, so a normal click is not also handled.
        return true;
    }


}
