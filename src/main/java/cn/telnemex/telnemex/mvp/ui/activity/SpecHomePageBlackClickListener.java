/*
 * Forwards a click, with the clicked view, to SpecHomePageActivity.onBlackClicked; it holds only
 * the final activity reference, so one instance can be attached to several views.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;


final class SpecHomePageBlackClickListener implements View.OnClickListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageBlackClickListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpecHomePageActivity activity) {
        return new SpecHomePageBlackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBlackClicked(view);
    }
}
