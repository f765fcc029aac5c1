/*
 * Flowable transformer that runs the upstream on the io scheduler and delivers items on the main
 * thread. It shows the view's loading indicator on subscribe, hides it when the stream ends, and
 * binds the stream to the view's lifecycle. ShowLoadingConsumer and HideLoadingAction call back
 * into the static showLoading and hideLoading helpers here.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class FlowableLoadingTransformer<T> implements FlowableTransformer<T, T> {

    final IView view;

    FlowableLoadingTransformer(IView view) {
        this.view = view;
    }

    @Override
    public Publisher<T> apply(Flowable<T> flowable) {
        // The io subscribeOn nearest the source picks the source's thread. The later main-thread
        // subscribeOn makes the doOnSubscribe callback run on the main thread. doFinally fires
        // once after completion, error or cancellation.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingConsumer.of(view))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HideLoadingAction.of(view))
                .compose(RxTransformers.bindToLifecycle(view));
    }

    // Flowable 专属
    static void showLoading(IView view, Subscription subscription) {
        view.showLoading();
    }
    // Flowable 专属
    static void hideLoading(IView view) {
        view.hideLoading();
    }

}
