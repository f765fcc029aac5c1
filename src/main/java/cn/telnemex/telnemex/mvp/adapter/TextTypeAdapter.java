/*
 * Shows each string in a list-view row built from item_txt, letting AbstractListAdapter do its
 * base binding first and then writing the string into the txt_type view.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.base.AbstractListAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.holder.ViewHolder;

import java.util.List;

public class TextTypeAdapter extends AbstractListAdapter<String> {

    int selectedIndex = 0;

    public TextTypeAdapter(AbsListView listView, List<String> objects) {
        super(listView, objects, R.layout.item_txt);
    }

    @Override
    public void convertAt(ViewHolder helper, String item, boolean isSelected, int position) {
        // The base class binds first, so the text set afterwards is not overwritten by it.
        super.convertAt(helper, item, isSelected, position);
        ((TextView)helper.findView(R.id.txt_type)).setText(item);
        helper.setText2(R.id.txt_type, item);
    }
}
