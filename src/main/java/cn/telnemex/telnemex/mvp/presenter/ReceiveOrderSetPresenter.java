/*
 * Loads and saves the current customer's order settings. loadOrderSet fetches the detail for
 * TelnemexApp.customerId and hands it to the view on success. updateOrderSet sends the edited
 * values, shows the server message and closes the screen; on success it also copies three flags
 * into the cached TelnemexApp.userBean, saves it and posts on_refresh_orderset so other screens
 * can reload. Both requests go through RxTransformers.ioToMain, and request errors are routed to
 * the injected RxErrorHandler.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.OrderSetContract.OrderSetModel;
import cn.telnemex.telnemex.mvp.contract.OrderSetContract.OrderSetView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ReceiveOrderSetPresenter extends BasePresenter<OrderSetModel, OrderSetView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ReceiveOrderSetPresenter(OrderSetModel model, OrderSetView rootView,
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
     * The int parameters are sent as given, except gift_in and make_appointment_in, which are
     * first turned into strings. The other string arguments of saveOrderSet are fixed empty
     * strings. This request is not bound to the view lifecycle.
     */
    public void updateOrderSet(int help_in, int sound_or_video_in, int other_plans_in,
                               int gift_in, String opener, int make_appointment_in, String remark_in) {
        mModel.saveOrderSet(TelnemexApp.customerId, help_in, sound_or_video_in, other_plans_in, "", gift_in + "", opener, make_appointment_in + "", remark_in, "", "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // The subscriber is raw, so each item is cast to BaseJson here; a response
                        // of another type would throw ClassCastException.
                        onUpdateResult((BaseJson) o);
                    }

                    public void onUpdateResult(@io.reactivex.annotations.NonNull BaseJson<Object> data) {
                        // The toast and screen close happen whatever the outcome, unless the screen
                        // has already gone. The cached user is only updated on success.
                        if (mRootView != null) {
                            mRootView.showToast(data.message);
                            mRootView.killMyself();
                        }
                        if (data.isSuccess() && TelnemexApp.userBean != null) {
                            // Flags are stored as strings built from the ints, so help_in 1
                            // becomes "1". The other parameters are not copied into the cached
                            // user.
                            TelnemexApp.userBean.receptionFlag = help_in + "";
                            TelnemexApp.userBean.audioFlag = sound_or_video_in + "";
                            TelnemexApp.userBean.vedioFlag = other_plans_in + "";
                            TelnemexApp.saveUser();
                            // The event is posted after the cached fields are set and saved, so a
                            // listener that reads TelnemexApp.userBean sees the new flags.
                            EventBus.getDefault().post(true, "on_refresh_orderset");
                        }
                    }

                });
    }


    public void loadOrderSet() {
        mModel.fetchOrderSetDetail(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onOrderSetLoaded((BaseJson) o);
                    }

                    public void onOrderSetLoaded(@io.reactivex.annotations.NonNull BaseJson<OrderSetBean> data) {
                        // A failed response is ignored without a message, and the view keeps what
                        // it already shows.
                        if (data.isSuccess()) {
                            mRootView.showOrderSet(data.data);
                        }
                    }
                });
    }

}
