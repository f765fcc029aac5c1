/*
 * Click listener that holds one SpecialistListBean and its SpecialistListAdapter, and on each
 * click passes that bean and the clicked view to the adapter's openHomePage.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;

final class SpecialistListClickListener implements View.OnClickListener {
    private final SpecialistListAdapter adapter;
    private final SpecialistListBean bean;

    private SpecialistListClickListener(SpecialistListAdapter adapter, SpecialistListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * The factory is the only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(SpecialistListAdapter adapter, SpecialistListBean bean) {
        return new SpecialistListClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        adapter.openHomePage(bean,v);
    }
}
