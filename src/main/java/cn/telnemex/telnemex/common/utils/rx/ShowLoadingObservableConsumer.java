/*
 * Consumer used by doOnSubscribe in the Observable loading chain; when the Disposable arrives, it
 * shows the view's loading indicator through ObservableLoadingTransformer.showLoading.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShowLoadingObservableConsumer implements Consumer<Disposable> {

    private final IView view;

    private ShowLoadingObservableConsumer(IView view) {
        this.view = view;
    }

    public static Consumer<Disposable> of(IView view) {
        return new ShowLoadingObservableConsumer(view);
    }

    @Override
    public void accept(Disposable subscription) throws Exception {
        ObservableLoadingTransformer.showLoading(view, subscription);
    }
}
