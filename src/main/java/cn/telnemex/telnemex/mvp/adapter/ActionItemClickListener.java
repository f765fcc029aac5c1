/*
 * Click listener that hands its captured item and the clicked view to the adapter's openGiftList
 * on every click.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.ActionBean;

final class ActionItemClickListener implements View.OnClickListener {

    private final SpecialistDynamicAdapter adapter;
    private final ActionBean bean;

    private ActionItemClickListener(SpecialistDynamicAdapter adapter, ActionBean bean) {

        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Only entry point, since the constructor is private; the bean is fixed when the listener is
     * created.
     */
    public static View.OnClickListener create(SpecialistDynamicAdapter adapter, ActionBean bean) {
        return new ActionItemClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        adapter.openGiftList(bean, v);
    }
}
