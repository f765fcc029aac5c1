/*
 * Routes a click to the gift list activity's onRechargeClicked and passes along the clicked view;
 * instances come only from create because the constructor is private.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class GiftListClickListener implements View.OnClickListener {
    private final GiftListActivity activity;

    private GiftListClickListener(GiftListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GiftListActivity activity) {
        return new GiftListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onRechargeClicked(view);
    }
}
