/*
 * Forwards each click, with the clicked view, to GiftListActivity.onSendGiftClicked; the
 * constructor is private, so the static create factory is the only way to build one.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class GiftListAccessClickListener implements View.OnClickListener {
    private final GiftListActivity activity;

    private GiftListAccessClickListener(GiftListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GiftListActivity activity) {
        return new GiftListAccessClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSendGiftClicked(view);
    }
}
