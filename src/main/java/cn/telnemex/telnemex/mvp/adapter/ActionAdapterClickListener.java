/*
 * Click listener that sends every click on its view to the adapter's dismissPopup, passing the
 * clicked view; create is the only way to build one, because the constructor is private.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

final class ActionAdapterClickListener implements View.OnClickListener {

    private final SpecialistDynamicAdapter adapter;

    private ActionAdapterClickListener(SpecialistDynamicAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(SpecialistDynamicAdapter adapter) {
        return new ActionAdapterClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.dismissPopup(v);
    }
}
