package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onReportClicked, so one listener can serve several views. Forwards a click to
 * the activity's report handler and keeps only the activity reference given at creation.
 */
final class SpecHomePageReportClickListener implements View.OnClickListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageReportClickListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpecHomePageActivity activity) {
        return new SpecHomePageReportClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed straight through to the activity.
        this.activity.onReportClicked(view);
    }
}
