package cn.telnemex.telnemex.mvp.adapter.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import java.util.List;

/**
 * Square photo cells of a grid; each cell is tagged with the list position of the post it belongs to.
 */
public class PhotoAdapter extends BaseAdapter {
    private final List<String> urls;
    private final int position;

    public PhotoAdapter(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int i) {
        return urls.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(90)));
        iv.setTag(position);
        ImageLoader2.loadImage(urls.get(i), iv);
        return iv;
    }
}
