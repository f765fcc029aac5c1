/*
 * Passes each click and its view to SpecHomePageActivity.onShareClicked; the listener keeps just
 * the activity from create and adds no logic of its own.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;


final class SpecHomePageShareClickListener implements View.OnClickListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageShareClickListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpecHomePageActivity activity) {
        return new SpecHomePageShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onShareClicked(view);
    }
}
