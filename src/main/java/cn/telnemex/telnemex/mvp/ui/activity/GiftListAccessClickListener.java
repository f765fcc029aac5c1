package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Reaches the activity through its static access$5600 helper rather than an instance method.
 */
final class GiftListAccessClickListener implements View.OnClickListener {
    private final GiftListActivity activity;

    private GiftListAccessClickListener(GiftListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GiftListActivity activity) {
        return new GiftListAccessClickListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        GiftListActivity.access$5600(this.activity, view);
    }
}
