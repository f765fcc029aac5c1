/*
 * Fills a grid with one full-width, 90dp-high, center-cropped image per URL, each loaded through
 * ImageLoader2. Cells are FrameLayouts built once and reused through convertView. Every cell is
 * tagged with the same post position given at construction.
 */
package cn.telnemex.telnemex.mvp.adapter.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import java.util.List;

/**
 * Square photo cells of a grid; each cell is tagged with the list position of the post it belongs to.
 */
public class PhotoAdapter extends BaseAdapter {
    private final List<String> urls;
    /**
     * Not a cell index: this one value goes on every cell of the adapter.
     */
    private final int position;

    public PhotoAdapter(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    @Override
    public int getCount() {
        // A null URL list shows an empty grid; getItem is then never asked for a position.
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

    /** The cell wraps the image, since Glide keeps its own tag on the view it loads into. */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        // A reused convertView already holds its ImageView as child 0, so only new cells are
        // built.
        if (cell == null) {
            cell = new FrameLayout(parent.getContext());
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(90)));
        }
        // Set on every bind, so a reused cell also carries this adapter's post position.
        cell.setTag(position);
        // Child 0 is always the ImageView added when the cell was built. The image of a reused
        // cell is replaced by this load.
        ImageLoader2.loadImage(urls.get(i), (ImageView) cell.getChildAt(0));
        return cell;
    }
}
