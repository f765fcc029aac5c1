/*
 * Click listener tied to one row holder and its item: each click calls the adapter's showMoreMenu
 * with the holder, the bean and the clicked view.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.ActionBean;

import com.chad.library.adapter.base.BaseViewHolder;

final class ActionHolderClickListener implements View.OnClickListener {
    private final SpecialistDynamicAdapter adapter;
    private final BaseViewHolder holder;
    private final ActionBean bean;

    private ActionHolderClickListener(SpecialistDynamicAdapter adapter, BaseViewHolder holder, ActionBean bean) {

        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * Sole factory, since the constructor is private; note the holder comes before the bean here,
     * the reverse of the report-or-delete listener's factory.
     */
    public static View.OnClickListener create(SpecialistDynamicAdapter adapter, BaseViewHolder holder, ActionBean bean) {
        return new ActionHolderClickListener(adapter, holder, bean);
    }

    @Override
    public void onClick(View v) {
        adapter.showMoreMenu(holder, bean, v);
    }
}
