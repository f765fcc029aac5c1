/*
 * Click handler for the error view built by EmptyViewHelper; it keeps the view and callback given
 * to create() and hands both to onEmptyViewClick, which hides that view and then runs the
 * callback.
 */
package cn.telnemex.telnemex.common.utils.emptystate;

import android.view.View;

final class EmptyViewClickListener implements View.OnClickListener {
    private final View targetView;
    private final EmptyViewHelper.ClickAction callback;

    private EmptyViewClickListener(View targetView, EmptyViewHelper.ClickAction callback) {
        this.targetView = targetView;
        this.callback = callback;
    }

    public static View.OnClickListener create(View targetView, EmptyViewHelper.ClickAction callback) {
        return new EmptyViewClickListener(targetView, callback);
    }

    @Override
    public void onClick(View v) {
        EmptyViewHelper.onEmptyViewClick(targetView, callback, v);

    }
}
