/*
 * Presenter for a consult record that loads it for display and sends three kinds of updates
 * through the model, each with TelnemexApp.customerId. Every call composes its stream with
 * RxTransformers.ioToMain() and subscribes with an ErrorHandleSubscriber on the injected
 * RxErrorHandler. Loading shows the record or the server message. Submitting and confirming both
 * toast the reply message and close the screen whatever isSuccess() says, while cancelling ignores
 * the reply.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.ConsultContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserHomePagePresenter extends BasePresenter<ConsultContract.ConsultModel, ConsultContract.ConsultView> {
    /**
     * errorHandler backs every subscriber in this class; the other references are kept only until
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public UserHomePagePresenter(ConsultContract.ConsultModel model, ConsultContract.ConsultView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Passes consultId, then the customer id, to fetchConsult; success shows the record and
     * failure shows the message.
     */
    public void loadConsult(String consultId) {
        mModel.fetchConsult(consultId, TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<ConsultBean>) response);
                    }

                    public void handle(@NonNull BaseJson<ConsultBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showConsult(response.data);
                        } else {
                            mRootView.showMessage(response.message);
                        }
                    }
                });
    }

    /**
     * The model call takes the customer id, content, consultId and title in that order, which
     * differs from this method's parameter order.
     */
    public void submitConsult(String consultId, String title, String content) {
        mModel.updateConsult(TelnemexApp.customerId, content, consultId, title)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    // Any received reply closes the screen after its message is toasted, success
                    // or not; only stream errors leave the screen open.
                    public void handle(@NonNull BaseJson<Object> response) {
                        mRootView.showToast(response.message);
                        mRootView.killMyself();
                    }
                });

    }

    /**
     * Passes i through, with a fixed last argument of 1, to the model's submitConsult.
     */
    public void confirmOrder(String consultId, int i) {
        mModel.submitConsult(TelnemexApp.customerId, consultId, i, 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {
                        mRootView.showToast(response.message);
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Uses the same argument shape as confirmOrder but calls queryConsultPage; the reply body is
     * ignored, so only stream errors reach errorHandler.
     */
    public void cancelOrder(String consultId, int i) {
        mModel.queryConsultPage(TelnemexApp.customerId, consultId, i, 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {

                    }
                });
    }
}
