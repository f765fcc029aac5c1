/*
 * List adapter for areas grouped by initial letter: each row shows the city name, and only the
 * first row of a letter group shows a header with that letter. convertAt finds the group's first
 * row with findPositionByLetter and compares that index with its own position.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;
import android.widget.AbsListView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.base.AbstractListAdapter;
import cn.telnemex.telnemex.mvp.model.bean.AreaBean;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.holder.ViewHolder;

import java.util.List;

public class AreaIndexAdapter extends AbstractListAdapter<AreaBean> {

    public AreaIndexAdapter(AbsListView listView, List<AreaBean> dataSource, int layoutId) {
        super(listView, dataSource, layoutId);
    }

    @Override
    public void convertAt(ViewHolder holder, final AreaBean item, boolean isScrolling, int position) {
        super.convertAt(holder, item, isScrolling, position);
        holder.setText2(R.id.txt_area_name, item.city_name);
        // A null initial is replaced by "#" on the item itself, so the change stays in the data
        // and later lookups see "#".
        if (item.city_st == null) {
            item.city_st = "#";
        }
        int section = findPositionByLetter(item.city_st.toUpperCase().charAt(0));
        if (section == position) {
            holder.setText2(R.id.item_contact_tv_header, item.city_st);
            holder.findView(R.id.item_contact_tv_header).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.item_contact_tv_header).setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that returns the index of the first item whose upper-cased initial equals
     * letter, or -1 if none matches; items with a null initial are skipped. Example: initials b,
     * B, C with letter 'B' return 0, so only row 0 gets the B header.
     */
    public int findPositionByLetter(int letter) {
        int position = -1;
        for (int i = 0; i < getCount(); i++) {
            AreaBean item = items.get(i);
            if (item.city_st != null) {
                if (item.city_st.toUpperCase().charAt(0) == letter) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
