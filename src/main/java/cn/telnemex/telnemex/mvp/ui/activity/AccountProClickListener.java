/*
 * Turns a click into a call to the activity's retryLoad, passing the view captured at creation
 * first and then the view that was clicked.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class AccountProClickListener implements View.OnClickListener {
    private final AccountProActivity activity;
    private final View view;

    private AccountProClickListener(AccountProActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static View.OnClickListener create(AccountProActivity activity, View view) {
        return new AccountProClickListener(activity, view);
    }

    @Override
    public void onClick(View view) {
        this.activity.retryLoad(this.view, view);
    }
}
