/*
 * Click handler for one report-reason radio button. It captures the adapter, the row position at
 * bind time and the view holder, and passes them to ReportDynamicAdapter.selectPosition. The class
 * and that method are package-private, so the handler can only be created from this package.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

final class ReportItemClickListener implements View.OnClickListener {

    private final ReportDynamicAdapter adapter;
    private final int position;
    private final BaseViewHolder helper;

    private ReportItemClickListener(ReportDynamicAdapter adapter, int position, BaseViewHolder helper) {
        this.adapter = adapter;
        this.position = position;
        this.helper = helper;
    }

    /**
     * The adapter's convert calls this once per bind, so each button gets a listener holding its
     * current position.
     */
    public static View.OnClickListener create(ReportDynamicAdapter adapter, int position, BaseViewHolder helper) {
        return new ReportItemClickListener(adapter, position, helper);
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position, helper, v);
    }
}
