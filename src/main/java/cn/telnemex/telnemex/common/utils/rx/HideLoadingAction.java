/*
 * Action given to doFinally in the Flowable loading chain; it hides the view's loading indicator
 * through FlowableLoadingTransformer.hideLoading.
 */
package cn.telnemex.telnemex.common.utils.rx;

import com.jess.arms.mvp.IView;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
    private final IView view;

    private HideLoadingAction(IView view) {
        this.view = view;
    }

    public static Action of(IView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void run() throws Exception {
        FlowableLoadingTransformer.hideLoading(view);
    }
}
