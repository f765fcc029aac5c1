/*
 * Shows a grid or list of images, where each String item is passed to ImageLoader2.loadImage for
 * the row's ImageView.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SimplePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimplePhotoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_simple_photo);
        // The loading work is left to ImageLoader2, which receives the item string exactly as
        // stored in the data list.
        ImageLoader2.loadImage(item, imageView);
    }
}
