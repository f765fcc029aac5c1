/*
 * Consumer used by doOnSubscribe in the Flowable loading chain; when the subscription arrives, it
 * shows the view's loading indicator through FlowableLoadingTransformer.showLoading.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer implements Consumer<Subscription> {
    private final IView view;

    private ShowLoadingConsumer(IView view) {
        this.view = view;
    }

    public static Consumer<Subscription> of(IView view) {
        return new ShowLoadingConsumer(view);
    }

    @Override
    public void accept(Subscription subscription) throws Exception {
        FlowableLoadingTransformer.showLoading(view, subscription);
    }
}
