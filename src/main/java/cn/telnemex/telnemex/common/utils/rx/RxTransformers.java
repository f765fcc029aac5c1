/*
 * Static factories for RxJava transformers used with an IView: lifecycle binding,
 * loading-indicator wrapping and io-to-main thread switching. observableLoading and
 * flowableLoading return the dedicated transformer classes. applyLoading builds a similar
 * Observable chain inline, with lambdas that call the view directly.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    @Deprecated
    public static <T> LifecycleTransformer<T> bindToLifecycle(final IView view) {
        // Delegates to RxLifecycleUtils; FlowableLoadingTransformer still composes through this
        // method.
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    /**
     * 处理loading,及其声明周期
     * @param view
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> observableLoading(IView view) {
        return new ObservableLoadingTransformer<>(view);
    }


    public static <T> FlowableTransformer<T, T> flowableLoading(IView view) {
        return new FlowableLoadingTransformer<>(view);
    }


    public static <T> ObservableTransformer<T, T> applyLoading(final IView view) {
        //noinspection Convert2Lambda
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // Unlike ObservableLoadingTransformer, this chain has no observeOn before
                // doOnSubscribe. The main-thread subscribeOn placed after it still puts
                // showLoading on the main thread, and doFinally runs once after completion, error
                // or disposal.
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe((@NonNull Disposable disposable) -> {
                            view.showLoading();
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            view.hideLoading();
                        })
                        .compose(bindToLifecycle(view));
            }
        };
    }

    /**
     * 打开内置异步框架.用于线程切换
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        //noinspection Convert2Lambda
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // The first subscribeOn, io, decides where the source runs. The main-thread one
                // only sets where the subscribe call starts, and observeOn delivers items on the
                // main thread.
                return observable.subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
