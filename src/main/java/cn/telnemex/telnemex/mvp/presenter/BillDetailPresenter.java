/*
 * Fetches one bill's details for the current customer and passes them to the view. loadBillDetail
 * sends the static customer id with the given bill id and trade type. The subscriber forwards the
 * payload only when BaseJson reports success. Transport errors go to the shared RxErrorHandler
 * through ErrorHandleSubscriber's default onError.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.BillDetailContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.BillDetailBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BillDetailPresenter extends BasePresenter<BillDetailContract.BillDetailModel2, BillDetailContract.BillDetailView> {

    /**
     * Given to the ErrorHandleSubscriber in loadBillDetail.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BillDetailPresenter(BillDetailContract.BillDetailModel2 model, BillDetailContract.BillDetailView view,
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

    public void loadBillDetail(String billId,int accountTradeType) {
        mModel.fetchBillDetail(TelnemexApp.customerId,billId,accountTradeType)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // The raw BaseJson is forwarded to a typed onSuccess, so data is only cast
                        // to BillDetailBean when showBillDetail is called.
                        onSuccess(baseJson);
                    }
                    public void onSuccess(@NonNull BaseJson<BillDetailBean> billDetailBeanBaseJson){
                        // When isSuccess is false, nothing reaches the view and no message is
                        // shown.
                        if (billDetailBeanBaseJson.isSuccess()) {
                            mRootView.showBillDetail(billDetailBeanBaseJson.data);
                        }
                    }
                });
    }

}
