/*
 * Presenter for one feed entry's detail screen. loadDetail fetches the entry, hands it to the
 * view, then branches on its actionType to show photos, a video or nothing more. The other public
 * methods each send one action for the current customer (like, comment, reply, a generic action,
 * delete) and react to the BaseJson reply on the view; like and delete also post tagged EventBus
 * events for other screens. Every request pairs a model observable with an ErrorHandleSubscriber,
 * so stream errors go to the injected RxErrorHandler and not to onNext. Apart from the injected
 * collaborators and the static customer id, no state is kept between calls.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;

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

import org.simple.eventbus.EventBus;

/**
 * Scoped to the activity, so each detail screen gets its own presenter wired to its own view.
 */
@ActivityScope
public class DynamicDetailPresenter extends BasePresenter<DynamicDetailContractModel, DynamicDetailView> {
    /**
     * Handed to every ErrorHandleSubscriber below; a request started after onDestroy would pass
     * null here.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DynamicDetailPresenter(DynamicDetailContractModel model, DynamicDetailView view,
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



    /**
     * Clears the four injected references after the base class's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * actionId is sent as a decimal string, so 42 becomes "42". This is the only request here that
     * composes applyLoading with the view; the actions below use ioToMain. When isSuccess is false
     * nothing is shown.
     */
    public void loadDetail(long actionId) {
        mModel.fetchDetail(actionId+"", TelnemexApp.customerId)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // Unchecked cast: the subscriber is raw, so the reply arrives as Object,
                        // and a reply that is not a BaseJson would throw ClassCastException here.
                        handleResult((BaseJson<DynamicDetailBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<DynamicDetailBean> o) {
                        if (o.isSuccess()) {
                            // 显示详情
                            showDetail(o.data);

                        }
                    }
                });
    }

    private void showDetail(DynamicDetailBean detailBean) {
        mRootView.showDynamicDetail(detailBean);
        handleActionType(detailBean);
    }

    /**
     * Runs after the text detail is already shown. actionType 0 stops there, 1 builds the photo
     * list, and any other value, for example 2, passes the whole bean to showVideo.
     */
    private void handleActionType(DynamicDetailBean detailBean) {
        if (detailBean.actionType == 0) {
            return;
        }
        if (detailBean.actionType == 1) {
            showPhotos(detailBean.proPhotoList);
        } else {
            mRootView.showVideo(detailBean);

        }
    }

    /**
     * 显示图片列表
     *
     * @param proPhotoList 数据列表
     */
    private void showPhotos(List<ProPhotoListBean> proPhotoList) {
        // 图片地址
        List<String> mImagePaths = extractPhotoUrls(proPhotoList);
        // 显示图片
        PhotoAdapter photoAdapter = new PhotoAdapter(mImagePaths, 0);
        mRootView.showImages(photoAdapter,proPhotoList);
    }

    /**
     * Keeps list order with one actionPhoto per entry, so index i in the adapter matches
     * proPhotoList.get(i), which is passed beside it. A null list gives null, and that null
     * reaches the PhotoAdapter; an empty list gives an empty one.
     */
    private List<String> extractPhotoUrls(List<ProPhotoListBean> proPhotoList) {
        if(proPhotoList==null)
            return null;
        List<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < proPhotoList.size(); i++) {
            ProPhotoListBean photoBean = proPhotoList.get(i);
            photoUrls.add(photoBean.actionPhoto);
        }
        return photoUrls;
    }

    /**
     * On success the view gets onPraiseSuccess(1) and true is posted under "on_makelike_done" for
     * listening screens. A reply with isSuccess false changes nothing visible.
     */
    public void likeDynamic(long dynamicId) {
        mModel.likeDynamic(TelnemexApp.customerId, dynamicId + "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                            mRootView.onPraiseSuccess(1);
                            EventBus.getDefault().post(true, "on_makelike_done");
                        }
                    }
                });
    }

    /**
     * The model takes the content before actionType, which is turned into a string. On success the
     * view hears onCommentSuccess(true) and then onReplySuccess(true); on failure the server
     * message is toasted.
     */
    public void postComment(String actionId, long actionType, String commentContent) {
        mModel.submitComment(TelnemexApp.customerId, actionId, commentContent, actionType + "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<CommentBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<CommentBean> o) {
                        if (o.isSuccess()) {
                            setCommenting(true);
                            mRootView.onReplySuccess(true);
                        } else {
                            mRootView.showToast(o.message);
                        }
                    }
                });
    }

    /**
     * The model call takes actionId in two positions and a fixed "3", with userId after the reply
     * text. Success differs from postComment only in passing false to onCommentSuccess, so the
     * view can tell the two cases apart.
     */
    public void postReply(String userId, long targetId, String actionId, String reply) {
        mModel.submitReply(TelnemexApp.customerId, actionId, targetId + "", "3", reply, userId, actionId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<DynamicReplyBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<DynamicReplyBean> o) {
                        if (o.isSuccess()) {
                            setCommenting(false);
                            mRootView.onReplySuccess(true);
                        } else {
                            mRootView.showToast(o.message);
                        }
                    }
                });
    }

    /**
     * The only view call in this class that is guarded against a null view.
     */
    private void setCommenting(boolean isCommet) {
        if (mRootView != null) {
            mRootView.onCommentSuccess(isCommet);
        }
    }

    /**
     * Sends actionType as an int with a fixed trailing 0. No view or event call is made for any
     * outcome.
     */
    public void sendAction(String actionId, int actionType) {
        mModel.performAction(TelnemexApp.customerId, actionId, actionType, 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                        }
                    }
                });
    }

    /**
     * The id sent is detailBean.actionId as a string.
     */
    public void deleteDynamic(DynamicDetailBean detailBean) {
        mModel.deleteDynamic(TelnemexApp.customerId, detailBean.actionId + "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> o) {
                        // The view closes and the server message is toasted whatever isSuccess
                        // says. Only a success posts an empty StringEvent under
                        // "publish_dynamic_success" and true under "finish_dynamic_comment".
                        mRootView.killMyself();
                        AppUtils.showToast(o.message);
                        if (o.isSuccess()) {
                            EventBus.getDefault().post(new StringEvent(""), "publish_dynamic_success");
                            EventBus.getDefault().post(true, "finish_dynamic_comment");
                        }
                    }
                });
    }


}
