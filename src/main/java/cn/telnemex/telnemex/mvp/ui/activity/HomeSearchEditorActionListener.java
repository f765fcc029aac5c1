/*
 * Hands editor actions from a text field to HomeSearchActivity.onEditorAction and returns its
 * answer unchanged, so the activity's boolean decides whether the action counts as consumed and
 * default handling is skipped.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;


final class HomeSearchEditorActionListener implements TextView.OnEditorActionListener {
    private final HomeSearchActivity activity;

    private HomeSearchEditorActionListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(HomeSearchActivity activity) {
        return new HomeSearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.activity.onEditorAction(textView, actionId, keyEvent);
    }
}
