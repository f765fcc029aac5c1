/*
 * List adapter for contacts that lets AbstractListAdapter do its shared row binding, then writes
 * each contact's name into item_contact_name.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.widget.AbsListView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.adapter.base.AbstractListAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.holder.ViewHolder;

import java.util.List;

public class ContactAdapter extends AbstractListAdapter<ContactBean> {
    public ContactAdapter(AbsListView listView, List<ContactBean> items, int itemLayoutId) {
        super(listView, items, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactBean item, boolean dragging, int position) {
        // Delegates to the base convert before adding the name, keeping whatever binding the base
        // class does for every row.
        super.convert(holder, item, dragging, position);

        holder.setText2(R.id.item_contact_name, item.name);
    }

}
