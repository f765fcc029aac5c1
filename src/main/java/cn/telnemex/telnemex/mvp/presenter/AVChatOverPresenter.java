/*
 * Loads end-of-service summary data and submits a star-rated comment, handing each result to the
 * injected view. Each request comes from the injected model and is composed with an RxTransformers
 * helper. It is then consumed by an ErrorHandleSubscriber whose onNext forwards the raw BaseJson
 * to a typed onSuccess. Both loaders deliver to the same showServiceEndData and pass null there on
 * failure. Submitting a comment always ends with the view closing itself, whether the server
 * accepted it or not. Every subscriber here checks mRootView for null before touching the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.AVChatOverContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServiceEndData;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AVChatOverPresenter extends BasePresenter<AVChatOverContract.AVChatOverModel2, AVChatOverContract.AVChatOverView> {

    /**
     * Passed to every ErrorHandleSubscriber below; its default error handling runs only where
     * onError calls super.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Built by dependency injection; model and view go to BasePresenter, which exposes them as
     * mModel and mRootView.
     */
    @Inject
    public AVChatOverPresenter(AVChatOverContract.AVChatOverModel2 model, AVChatOverContract.AVChatOverView view,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Drops the injected references after the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /** 获取回话总结信息 */
    public void loadChatSummary(String specialistId,int serviceId) {
        // Unlike the other two requests, this chain is composed with applyLoading given the view
        // rather than ioToMain.
        mModel.fetchChatSummary(specialistId,serviceId)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                      // onNext receives a raw BaseJson, so handing it to the typed onSuccess is
                      // unchecked and data is only cast to ServiceEndData when the view method is
                      // called.
                      onSuccess(baseJson);
                    }
                    public void onSuccess(@NonNull BaseJson<ServiceEndData> baseJson){
                        if (mRootView!=null) {
                            mRootView.showServiceEndData(baseJson.data);
                        }
                    }
                    // Does not call super, so the RxErrorHandler is not consulted; instead the
                    // view is given null and a fixed failure toast.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        if (mRootView!=null){
                            mRootView.showServiceEndData(null);
                            mRootView.showToast("获取数据失败");
                        }
                    }
                });
    }

    /**
     * 提交评价
     */
    public void submitComment(String guestId,String content,String role,String tradeId,int starNumber,String anonymityType,String defaultFlag,String isAnonymous,String specialistFlag) {
        // customerId is read from the TelnemexApp static; starNumber is sent as its decimal text,
        // e.g. 4 becomes "4".
        mModel.postComment(TelnemexApp.customerId, guestId,content,role,tradeId,starNumber + "",anonymityType,defaultFlag,isAnonymous,specialistFlag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson j) {
                        onSuccess(j);
                    }
                    public void onSuccess(@NonNull BaseJson<Object> baseJson){
                        if (mRootView!=null) {
                            // The refresh event tagged on_refresh_spechome is posted before the
                            // success check, so it goes out even when the server reports failure.
                            EventBus.getDefault().post(true,"on_refresh_spechome");
                            if (baseJson.isSuccess()) { // 评价成功
                                mRootView.showToast("评价成功");
                            }else {
                                mRootView.showToast("评价失败");
                            }
                            // The screen is closed after either toast.
                            mRootView.killMyself();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A transport or parse failure also closes the screen, after the same
                        // failure toast.
                        if (mRootView!=null) {
                            mRootView.showToast("评价失败");
                            mRootView.killMyself();
                        }
                    }
                });
            }

    /** 获取咨询总结信息 */
    public void loadServiceEndData(String serviceId){
        // Same delivery as loadChatSummary, but keyed only by serviceId and composed with
        // ioToMain.
        mModel.fetchServiceEnd(serviceId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        onSuccess(baseJson);
                    }

                    public void onSuccess(@NonNull BaseJson<ServiceEndData> serviceEndData){
                        if (mRootView!=null) {
                            mRootView.showServiceEndData(serviceEndData.data);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super runs first so the shared error handler reports the error; the view
                        // then gets null but no toast.
                        super.onError(t);
                        if (mRootView!=null) {
                            mRootView.showServiceEndData(null);
                        }
                    }
                });
    }
}
