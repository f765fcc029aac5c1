/*
 * Sends a reply to one comment. submitReply rejects blank text with a prompt toast; otherwise it
 * passes the comment id and the text to the model's generic submitRequest. Whatever the reply, its
 * message is toasted and the screen closes, since isSuccess is never checked.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;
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
public class EvaluateDetailPresenter extends BasePresenter<SimpleRequestContract.SimpleModel, SimpleRequestContract.SimpleView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Model and view go to BasePresenter; the remaining four collaborators are kept here until
     * onDestroy.
     */
    @Inject
    public EvaluateDetailPresenter(SimpleRequestContract.SimpleModel model, SimpleRequestContract.SimpleView view,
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
     * commentId is passed without any check; only replyContent is validated.
     */
    public void submitReply(String commentId, String replyContent) {
        // DateTextUtils.isBlank decides what counts as empty. On blank input no request is sent
        // and the screen stays open for editing.
        if (DateTextUtils.isBlank(replyContent)) {
            mRootView.showToast("请输入回复内容");
            return;
        }
        mModel.submitRequest(commentId, replyContent)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // Unchecked cast of the raw subscriber's value; a reply that is not a
                        // BaseJson would throw ClassCastException here.
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> value) {
                        // The toast comes before the close on both success and failure, so the
                        // server message is the user's only feedback.
                        mRootView.showToast(value.message);
                        mRootView.killMyself();
                    }
                });
    }
}
