/*
 * Shows the photos picked for a new post in a three-column grid. An empty or null string item
 * stands for the add slot and gets an add icon instead of an image. Delete taps go to an optional
 * OnPhotoDeleteListener along with the row's position, and that listener is left to change the
 * list.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import java.util.List;

public class PublishPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int photoSize;
    private int maxCount;
    private OnPhotoDeleteListener listener;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    public int getMaxCount() {
        return this.maxCount;
    }

    public PublishPhotoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, int maxPhoto) {
        super(layoutResId, data);
        this.maxCount = maxPhoto;
        // Cell size in pixels uses integer division: on a 1080 px wide screen where 10 dp is 30
        // px, gridWidth = (1080 - 30) / 3 = 350 and photoSize = 350 - 30 = 320.
        int gridWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(10)) / 3;
        photoSize = gridWidth - AppUtils.dpToPx(10);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String imgUrl) {
        ImageView photoView = helper.getView(R.id.item_publish_dynamic_photo);
        final ImageView deleteView = helper.getView(R.id.item_photo_delete);

        if (TextUtils.isEmpty(imgUrl)) {
            // The add icon loads only while the item count, placeholder included, is at most
            // maxCount. With maxCount 9, nine photos plus the placeholder make 10 items, so no
            // icon is loaded.
            if (getItemCount() <= maxCount) {
                Glide.with(mContext).asBitmap().load(R.drawable.common_icon_add_gray_bg).apply(new RequestOptions()
                                .override(photoSize / 2, photoSize / 2))
                        .into(photoView);
            }
            deleteView.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadBitmapOverride(imgUrl, photoSize, photoSize, photoView);
            deleteView.setVisibility(View.VISIBLE);
        }

        //为动态的删除设置点击事件
        deleteView.setOnClickListener(v -> {
            onDeleteClick(helper, v);
        });
    }
    private void onDeleteClick(BaseViewHolder helper, View view) {
        if(listener != null){
            // Without a listener the tap is ignored.
            listener.onPhotoDelete(helper.getPosition());
        }
    }

    public void setListener(OnPhotoDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoDeleteListener {
        void onPhotoDelete(int position);
    }
}
