package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes the clicked view to onBlackClicked, so one listener can serve several views.
 */
final class SpecHomePageBlackClickListener implements View.OnClickListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageBlackClickListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpecHomePageActivity activity) {
        return new SpecHomePageBlackClickListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity.onBlackClicked(view);
    }
}
