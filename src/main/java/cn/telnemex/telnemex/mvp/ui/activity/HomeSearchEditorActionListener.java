package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Whatever the access$5300 helper returns is returned to the TextView, which decides whether the
 * editor action counts as handled.
 */
final class HomeSearchEditorActionListener implements TextView.OnEditorActionListener {
    private final HomeSearchActivity activity;

    private HomeSearchEditorActionListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(HomeSearchActivity activity) {
        return new HomeSearchEditorActionListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return HomeSearchActivity.access$5300(this.activity, textView, actionId, keyEvent);
    }
}
