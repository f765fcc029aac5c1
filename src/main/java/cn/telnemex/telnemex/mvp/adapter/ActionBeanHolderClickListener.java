/*
 * Click listener tied to one item and its row holder: each click calls the adapter's
 * onReportOrDelete with that bean, that holder and the clicked view.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.ActionBean;

import com.chad.library.adapter.base.BaseViewHolder;

final class ActionBeanHolderClickListener implements View.OnClickListener {

    private final SpecialistDynamicAdapter adapter;
    private final ActionBean bean;
    private final BaseViewHolder holder;

    private ActionBeanHolderClickListener(SpecialistDynamicAdapter adapter, ActionBean bean, BaseViewHolder holder) {

        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    /**
     * Sole factory, since the constructor is private; the bean and holder are captured at
     * creation, so a listener built for one bind keeps pointing at that bind's bean and holder.
     */
    public static View.OnClickListener create(SpecialistDynamicAdapter adapter, ActionBean bean, BaseViewHolder holder) {
        return new ActionBeanHolderClickListener(adapter, bean, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onReportOrDelete(bean, holder, v);
    }
}
