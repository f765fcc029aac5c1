/*
 * Click listener that passes a specific TextView, its captured item and the clicked view to the
 * adapter's praise on every click.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.mvp.model.bean.ActionBean;

final class ActionViewClickListener implements View.OnClickListener {

    private final SpecialistDynamicAdapter adapter;
    private final TextView textView;
    private final ActionBean bean;

    private ActionViewClickListener(SpecialistDynamicAdapter adapter, TextView textView, ActionBean bean) {

        this.adapter = adapter;
        this.textView = textView;
        this.bean = bean;
    }

    /**
     * Sole factory, since the constructor is private; the TextView is the one given at creation,
     * which need not be the clicked view.
     */
    public static View.OnClickListener create(SpecialistDynamicAdapter adapter, TextView textView, ActionBean bean) {
        return new ActionViewClickListener(adapter, textView, bean);
    }

    @Override
    public void onClick(View v) {
        adapter.praise(textView, bean, v);
    }
}
