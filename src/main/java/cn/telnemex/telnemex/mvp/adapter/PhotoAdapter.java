/*
 * Keeps a grid of picked photo paths, with a trailing empty string standing for the add tile.
 * Tapping that last tile opens a reused PhotoPickerDialog for the remaining slots, and picked
 * paths replace the placeholder, which is added back only while there are fewer than maxCount
 * photos. Each delete button calls removeItem through PhotoDeleteListener, which restores the
 * placeholder. The host must forward onActivityResult so the dialog gets picker results.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.a.ImagePicker;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.popup.PhotoPickerDialog;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图片
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private PhotoPickerDialog photoDialog;
    private int itemSize;
    private int maxCount;
    private boolean multiSelect;
    private Activity activity;

    public PhotoAdapter(int maxCount, Activity context) {
        super(R.layout.item_choose_photo);
        this.maxCount = maxCount;
        this.activity = context;
        List<String> photos = new ArrayList<>();
        // The single "" entry is the add tile shown when nothing has been picked yet.
        photos.add("");
        setNewData(photos);
        // Three tiles fit across with 10dp margins; for example, if 10dp is 30px on a 1080px
        // screen, (1080 − 30) / 3 − 30 = 320px per side.
        itemSize = (AppUtils.getScreenWidth() - AppUtils.dpToPx(10)) / 3 - AppUtils.dpToPx(10);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.item_publish_dynamic_photo);
        ImageView ivDelete = helper.getView(R.id.item_photo_delete);

        if (TextUtils.isEmpty(item)) {
            // The add icon is drawn only while the item count, placeholder included, is at most
            // maxCount; for example, with maxCount 9, eight photos plus the tile make 9.
            if (getItemCount() <= maxCount) {
                ImageLoader2.loadResourceImage(R.drawable.common_icon_add_gray_bg, itemSize, itemSize, ivPhoto);
            }
            ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadBitmapOverride(item, itemSize, itemSize, ivPhoto);
            ivDelete.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind and keeps the holder, so the row removed is the
        // holder's position at tap time.
        ivDelete.setOnClickListener(PhotoDeleteListener.create(this, helper));
    }

    /**
     * 点击删除按钮事件
     */

    void removeItem(BaseViewHolder helper, View v) {
        List<String> photos = getData();
        // After removing the entry, the placeholder is added back if it is missing; for example,
        // deleting one of 9 full photos leaves 8 photos plus the add tile.
        photos.remove(helper.getPosition());
        if (!photos.contains("")) {
            photos.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * 点击添加图片事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int size = getItemCount();
        // The picker opens only from the last item, while the count is at most maxCount and the
        // placeholder is present.
        if (position == size - 1 && size <= maxCount && getData().contains("")) {
            if (photoDialog == null) {
                // The dialog is built once on first use and then reused, so later calls only
                // update its mode and callback.
                photoDialog = new PhotoPickerDialog(activity, view.getRootView(), maxCount, false);
            }
            photoDialog.setMultiSelect(multiSelect);
            photoDialog.setCallback(new ImagePicker.PickCallback() {
                @Override
                public void onImagesPicked(List<String> imageFiles) {
                    addPhotos(imageFiles);
                }
            });
            // Remaining slots exclude the placeholder; for example, maxCount 9 with 3 photos plus
            // the tile (size 4) allows 6 more.
            photoDialog.onPickerCallback(maxCount - (size - 1));
            photoDialog.show();
        }
    }

    /**
     * Results go to the dialog only after it has been created by a tap on the add tile.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void addPhotos(List<String> filePaths) {
        List<String> photos = getData();
        // Picked paths are added only when the placeholder exists; otherwise the list is left as
        // it is and only rebound.
        if (photos.contains("")) {
            photos.remove("");
            photos.addAll(filePaths);
            // For example, 3 existing plus 6 picked reach maxCount 9, so no add tile is appended.
            if (photos.size() < maxCount) {
                photos.add("");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, which still contains the trailing "" whenever the add tile
     * is showing.
     */
    public List<String> getPhotos() {
        return getData();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
