/*
 * Feeds a list of quality labels to a list widget. Each row is a plain TextView showing one
 * string. The list passed in is kept, not copied, so changes to it appear once the adapter is told
 * to refresh.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The rows of the video quality pop-up ("高清", "流畅"). */
public class QualityAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public QualityAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is built.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // These are raw pixels, not dp.
        view.setPadding(16, 16, 16, 16);
        view.setText(items.get(position));
        return view;
    }
}
