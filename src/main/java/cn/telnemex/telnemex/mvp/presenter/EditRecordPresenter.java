/*
 * Presenter for a record-editing screen with three delete requests (a single record, a batch and
 * items), each taking one id string from the view. All three reject a blank string with a prompt
 * toast before calling the model. On reply each toasts either a success message or the server's
 * message, then closes the screen whatever the outcome. They share only the injected error handler
 * and the static customer id.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel;
import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditRecordPresenter extends BasePresenter<EditRecordContractModel, EditRecordContractView> {
    /**
     * Passed to each ErrorHandleSubscriber so failed streams are handled there and never reach
     * handleResult.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EditRecordPresenter(EditRecordContractModel model, EditRecordContractView view,
                               RxErrorHandler errorHandler,
                               Application application,
                               ImageLoader imageLoader,
                               AppManager appManager) {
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

    /**
     * result is passed to the model unchanged as the record id string.
     */
    public void deleteRecord(String result) {
        // Blank input, as judged by DateTextUtils.isBlank, returns early with a toast, so no
        // request is sent and the screen stays open.
        if(DateTextUtils.isBlank(result)){
            mRootView.showToast("请选择记录");
            return;
        }
        mModel.deleteRecord(TelnemexApp.customerId, result)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object value) {
                        // Unchecked cast of the raw subscriber's value; a reply of another type
                        // would throw ClassCastException here.
                        handleResult((BaseJson<Object>) value);
                    }

                    public void handleResult(@NonNull BaseJson<Object> value) {
                        if (value.isSuccess()) {
                            mRootView.showToast("删除成功");
                        } else {
                            mRootView.showToast(value.message);
                        }
                        // Closing runs after either toast, so a failed delete also ends the screen
                        // and the user sees only the message.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Same flow as deleteRecord, but routed to deleteRecordBatch; checkedResult is passed
     * unchanged as one string.
     */
    public void deleteRecordBatch(String checkedResult) {
        if(DateTextUtils.isBlank(checkedResult)){
            mRootView.showToast("请选择记录");
            return;
        }
        mModel.deleteRecordBatch(TelnemexApp.customerId, checkedResult)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object value) {
                        handleResult((BaseJson<Object>) value);
                    }

                    public void handleResult(@NonNull BaseJson<Object> value) {
                        if (value.isSuccess()) {
                            mRootView.showToast("删除成功");
                        } else {
                            mRootView.showToast(value.message);
                        }
                        // As above, the screen closes on success and on failure alike.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Third variant, routed to deleteRecordItems. Its guard, toasts and closing match the two
     * methods above, so the three stay identical apart from the model method.
     */
    public void deleteRecordItems(String checkResult) {
        if(DateTextUtils.isBlank(checkResult)){

            mRootView.showToast("请选择记录");
            return;
        }
        mModel.deleteRecordItems(TelnemexApp.customerId, checkResult)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object value) {
                        handleResult((BaseJson<Object>) value);
                    }

                    public void handleResult(@NonNull BaseJson<Object> value) {
                        if (value.isSuccess()) {
                            mRootView.showToast("删除成功");
                        } else {
                            mRootView.showToast(value.message);
                        }
                        // Runs for both outcomes, after the toast.
                        mRootView.killMyself();
                    }
                });
    }
}
