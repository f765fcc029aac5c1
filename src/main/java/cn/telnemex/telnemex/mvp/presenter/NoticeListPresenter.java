/*
 * Fetches the signed-in customer's message-notice summary and passes it to the view. Each
 * loadNotices call sends one request to the model, and errors go to the injected error handler.
 * The raw-typed subscriber casts each emission to BaseJson of MsgNoticeBean. Only successful
 * responses reach showNotices, which skips a detached view. onDestroy clears the injected
 * references after the base teardown.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.MsgNoticeContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NoticeListPresenter extends BasePresenter<MsgNoticeContract.MsgNoticeModel, MsgNoticeContract.MsgNoticeView> {

    /**
     * The model and rootView go to BasePresenter as mModel and mRootView.
     */
    @Inject
    public NoticeListPresenter(MsgNoticeContract.MsgNoticeModel model, MsgNoticeContract.MsgNoticeView rootView,
                               RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Every ErrorHandleSubscriber created here receives errorHandler; all four fields are nulled
     * in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadNotices() {
        mModel.fetchMsgNoticeDetail(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleNotices((BaseJson<MsgNoticeBean>) baseJson);
                    }

                    public void handleNotices(@NonNull BaseJson<MsgNoticeBean> json) {
                        // A failed response leaves the view unchanged and shows no message.
                        if (json.isSuccess()) {
                            showNotices(json.data);
                        }
                    }
                });
    }

    private void showNotices(MsgNoticeBean bean) {
        // The response can arrive after the view has detached, so it is checked here before use.
        if(mRootView!=null){
            mRootView.showMsgNotice(bean);
        }
    }
}
