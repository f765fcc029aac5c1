/*
 * Shows a single-choice list of report reasons as radio buttons, with the first entry selected at
 * the start. convert checks a row exactly when its position equals selectedPosition, and it gives
 * each button a ReportItemClickListener that holds that position. On a click, selectPosition
 * unchecks the previously selected row if it is on screen, checks the clicked one and records the
 * new position. getSelectedPosition exposes that position to callers.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.telnemex.telnemex.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReportDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first reason is checked before the user taps anything.
     */
    private int selectedPosition = 0;

    public ReportDynamicAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        int position = helper.getPosition();
        // Rows that were off screen when the selection changed get the correct state here when
        // they are bound again.
        helper.setChecked(R.id.item_report_dynamic_rb, helper.getPosition() == selectedPosition);

        helper.setText(R.id.item_report_dynamic_rb, item);

        helper.setOnClickListener(R.id.item_report_dynamic_rb, ReportItemClickListener.create(this, position, helper));
    }

    /**
     * Nothing happens if the row is already selected. The layout manager returns null for a
     * previous row that is no longer laid out, so that row is skipped; convert fixes it when it
     * comes back into view.
     */
    void selectPosition(int position, BaseViewHolder helper, View view) {
        if (position != selectedPosition) {
            View lastView = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
            if (lastView != null) {
                RadioButton lastRadioButton = lastView.findViewById(R.id.item_report_dynamic_rb);
                lastRadioButton.setChecked(false);
            }
            RadioButton radioButton = helper.getView(R.id.item_report_dynamic_rb);
            radioButton.setChecked(true);
            selectedPosition = position;
        }
    }
}
