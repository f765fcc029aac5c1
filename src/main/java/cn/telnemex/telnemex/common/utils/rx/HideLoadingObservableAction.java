/*
 * Action given to doFinally in the Observable loading chain; it hides the view's loading indicator
 * through ObservableLoadingTransformer.hideLoading.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;

import io.reactivex.functions.Action;

final class HideLoadingObservableAction implements Action {
    private final IView view;

    private HideLoadingObservableAction(IView view) {
        this.view = view;
    }

    public static Action of(IView view) {
        return new HideLoadingObservableAction(view);
    }

    @Override
    public void run() throws Exception {
        ObservableLoadingTransformer.hideLoading(view);
    }
}
