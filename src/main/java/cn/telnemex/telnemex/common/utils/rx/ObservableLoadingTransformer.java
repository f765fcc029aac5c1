/*
 * Observable counterpart of the Flowable loading transformer. It subscribes upstream on io,
 * delivers on the main thread, shows loading through ShowLoadingObservableConsumer on subscribe,
 * hides it through HideLoadingObservableAction at the end, and binds the stream to the view's
 * lifecycle with RxLifecycleUtils.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

final class ObservableLoadingTransformer<T> implements ObservableTransformer<T, T> {

    final IView view;

    ObservableLoadingTransformer(IView view) {
        this.view = view;
    }

    @Override
    public ObservableSource apply(@NonNull Observable upstream) {
        // apply works on a raw Observable, so items pass through unchecked. As in the Flowable
        // version, the later main-thread subscribeOn makes showLoading run on the main thread,
        // while the source runs on io.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingObservableConsumer.of(view))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HideLoadingObservableAction.of(view))
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    // Observable 专属
    static void showLoading(IView view, Disposable subscription) {
        view.showLoading();
    }
    // Observable 专属
    static void hideLoading(IView view) {
        view.hideLoading();
    }


}
