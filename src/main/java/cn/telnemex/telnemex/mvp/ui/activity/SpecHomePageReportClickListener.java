package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes the clicked view to onReportClicked, so one listener can serve several views.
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
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity.onReportClicked(view);
    }
}
