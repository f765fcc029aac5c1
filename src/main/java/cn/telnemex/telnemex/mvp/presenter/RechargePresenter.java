/*
 * Drives a wallet top-up. createCashIn asks the server for a cash-in record, then startPayment
 * requests payment parameters for Alipay or WeChat Pay and launches that SDK. The Alipay path runs
 * PayTask on a worker thread, hands the result to the AppUtils handler, maps the status code, and
 * on success posts on_refresh_findmyinfo and asks the view to refresh the wallet. The WeChat path
 * fills the shared payReq and sends it through wxApi, so initWxApi must run first. loadWallet
 * separately fetches and shows the wallet.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.WalletContract.WalletModel;
import cn.telnemex.telnemex.mvp.contract.WalletContract.WalletView;
import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;
import cn.telnemex.telnemex.mvp.ui.activity.pay.PayResult;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RechargePresenter extends BasePresenter<WalletModel, WalletView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Type codes are passed to cashIn and compared in startPayment; any type other than
     * ALIPAY_TYPE takes the WeChat path.
     */
    public static int ALIPAY_TYPE = 2, WXPAY_TYPE = 3;
    /**
     * Created in initWxApi, then replaced in sendWxPayRequest by one registered for the app id in
     * the server response.
     */
    private IWXAPI wxApi;
    private int amount;
    /**
     * One request object is reused for every WeChat payment; sendWxPayRequest overwrites all of
     * its fields each time.
     */
    private PayReq payReq;

    @Inject
    public RechargePresenter(WalletModel model, WalletView rootView,
                             RxErrorHandler handler, Application application,
                             ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Must be called before a WeChat payment, because requestWxPay reads wxApi and
     * sendWxPayRequest writes payReq, and both are null until this runs.
     */
    public void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity2(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        payReq = new PayReq();
    }


    public void createCashIn(final int type, String price) {


        mModel.cashIn(TelnemexApp.customerId, price, type)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onCashInCreated((BaseJson) o);
                    }

                    public void onCashInCreated(@io.reactivex.annotations.NonNull BaseJson<CashInBean> data) {
                        if (data.isSuccess()) {
                            // The numeric cashInId is turned into a string, so 42 becomes "42",
                            // which is the form the payment requests take.
                            startPayment(type, data.data.cashInId + "");
                        }
                    }
                });
    }

    private void startPayment(int type, String cashInId) {
        if (type == ALIPAY_TYPE) {
            mModel.aliPay(cashInId)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Object o) {
                            onAliPayOrderLoaded((BaseJson) o);
                        }

                        public void onAliPayOrderLoaded(@io.reactivex.annotations.NonNull BaseJson<AliPayBean> data) {
                            if (data.isSuccess()) {
                                payWithAlipay(data.data.url);
                            }
                        }

                    });


        } else {
            requestWxPay(cashInId);
        }
    }

    public void requestWxPay(String id) {
        mModel.wxPay(id, "127.0.0.1")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onWxPayOrderLoaded((BaseJson) o);
                    }

                    public void onWxPayOrderLoaded(@io.reactivex.annotations.NonNull BaseJson<WxPayBean> data) {
                        // The installed check comes before the success check. Without WeChat, only
                        // the first toast is shown. With it, the second toast appears even for a
                        // failed response, and only a successful one reaches sendWxPayRequest.
                        if (!wxApi.isWXAppInstalled()) {
                            mRootView.showToast(mRootView.getActivity2().getString(R.string.toast_waz));
                        } else {
                            mRootView.showToast(mRootView.getActivity2().getString(R.string.toast_qdwx));
                            if (data.isSuccess()) {
                                sendWxPayRequest(data.data);
                            }
                        }
                    }

                });
    }

    private void sendWxPayRequest(WxPayBean data) {
        payReq.appId = data.appid;
        payReq.partnerId = data.partnerid;
        payReq.prepayId = data.prepayid;
        // Fixed package value the WeChat SDK expects for app payments; the other fields are copied
        // unchanged from the server's WxPayBean.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = data.noncestr;
        payReq.timeStamp = data.timestamp;
        payReq.sign = data.sign;
        // The API is recreated and registered with the app id the server returned, matching the id
        // just set in payReq.appId.
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity2(), data.appid);
        wxApi.registerApp(data.appid);
        wxApi.sendReq(payReq);
    }

    private void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the user finishes the Alipay flow, which is why it runs
                // on its own thread and not on the main thread.
                PayTask alipay = new PayTask(mRootView.getActivity2());
                final String result = alipay.pay(orderInfo, true);

                // The result is handed to the handler from AppUtils.getHandler, so
                // handleAlipayResult and its view calls do not run on the payment thread.
                AppUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        handleAlipayResult(result);
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handleAlipayResult(String result) {

        PayResult payResult = new PayResult(result);

        // 判断resultStatus 为9000则代表支付成功
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为非"9000"则代表可能支付失败
        // "9000"代表支付成功, "8000"代表支付结果确认中
        AvLog.log("aliPayResult  :" + payResult);
        if (TextUtils.equals(resultStatus, "9000")) {
            onPayResult(true, ALIPAY_TYPE);
        } else {
            // Status 8000 only shows a toast; neither the failure message nor the wallet refresh
            // happens, since the outcome is not yet known.
            if (TextUtils.equals(resultStatus, "8000")) {
                mRootView.showToast(mRootView.getActivity2().getString(R.string.toast_zfb_qr));
            } else {
                // 其他错误，比如支付失败
                onPayResult(false, ALIPAY_TYPE);
            }
        }
    }

    /**
     * Failure shows the pay-failed toast. Success notifies other screens through the
     * on_refresh_findmyinfo event and asks this view to reload the wallet.
     */
    private void onPayResult(boolean success, int payType) {
        if (!success) {
            mRootView.showToast(mRootView.getActivity2().getString(R.string.txt_pay_failed));
        } else {
            int  newBalance = payType == ALIPAY_TYPE ? amount * 100 : amount * 70;
            EventBus.getDefault().post(true, "on_refresh_findmyinfo");
            mRootView.onWalletRefresh();
        }

    }

    /**
     * Fetches the current customer's wallet and shows it; a failed response is ignored, and
     * request errors go to the handler.
     */
    public void loadWallet() {
        mModel.fetchWallet(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onWalletLoaded((BaseJson) o);
                    }

                    public void onWalletLoaded(@io.reactivex.annotations.NonNull BaseJson<MyWalletBean> data) {
                        if (data.isSuccess()) {
                            mRootView.showWallet(data.data);
                        }
                    }
                });
    }


}
