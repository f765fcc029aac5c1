/*
 * Bottom popup with album, photo and cancel entries. The constructor builds the PopupWindow and
 * wires the entries; show places it at the bottom of the anchor's window and dims the activity.
 * Album and photo taps dismiss the popup and call launchPicker, which keeps the new ImagePicker so
 * onActivityResult and onPickerCallback act on the latest one.
 */
package cn.telnemex.telnemex.common.widget.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.a.ImagePicker;
import cn.telnemex.telnemex.common.utils.AppUtils;

/**
 * Bottom popup offering album, camera and cancel. An ImagePicker is created for each choice
 * and forwards activity results.
 */
public class PhotoPickerDialog {
    private Activity activity;
    private View anchorView;

    private PopupWindow popupWindow;
    private ImagePicker picker;
    /**
     * Null until onPickerCallback runs after a first launch; while it is null, setMaxCount is
     * never called.
     */
    private Integer maxCount;
    private ImagePicker.PickCallback callback;
    /**
     * Passed to ImagePicker unchanged when multiSelect is true; otherwise 1 goes in its place.
     */
    private int mode;
    private boolean allowVideo;
    private boolean photoEnabled = true;
    private boolean multiSelect = true;

    public PhotoPickerDialog(Activity activity, View anchorView, int mode, boolean allowVideo) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.mode = mode;
        this.allowVideo = allowVideo;
        initPopup(activity);
    }

    public void setCallback(ImagePicker.PickCallback callback) {
        this.callback = callback;
    }

    private void initPopup(Activity activity) {
        View contentView = View.inflate(activity, R.layout.popup_select_photo_and_video, null);
        initViews(contentView);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppUtils.setupPopupWindow(popupWindow, activity);
    }

    private void initViews(View contentView) {
        TextView albumView = (TextView) contentView.findViewById(R.id.txt_dialog_album);
        TextView photoView = (TextView) contentView.findViewById(R.id.txt_dialog_photo);
        // photoEnabled is applied here during construction and again by setPhotoEnabled.
        photoView.setVisibility(photoEnabled ? View.VISIBLE : View.GONE);
        TextView cancelView = (TextView) contentView.findViewById(R.id.txt_dialog_cancel);
        TextView videoView = (TextView) contentView.findViewById(R.id.txt_dialog_video);

        albumView.setOnClickListener(PopupAlbumClickListener.create(this));
        photoView.setOnClickListener(PopupPhotoClickListener.create(this));
        cancelView.setOnClickListener(PopupCancelClickListener.create(this));

    }

    final void onAlbumClick(View albumView) {
        popupWindow.dismiss();
        // Album taps use phase 1 with request code 100 and photo taps phase 2 with 101;
        // onActivityResult passes every code on to the latest picker.
        launchPicker(1, 100);
    }

    final void onPhotoClick(View photoView) {
        popupWindow.dismiss();
        launchPicker(2, 101);
    }

    final void onCancelClick(View cancelView) {
        popupWindow.dismiss();
    }

    /**
     * 发起相册和照片pick
     */

    private void launchPicker(int phase, int requestCode) {
        // Built for the source chosen, with the callback and the count from onPickerCallback.
        picker = new ImagePicker(activity, multiSelect ? mode : 1, allowVideo, phase, requestCode);
        // callback, multiSelect, mode and maxCount are read at launch, so setters called
        // afterwards affect only the next album or photo tap.
        picker.setCallback(callback);
        if (maxCount != null) picker.setMaxCount(maxCount);
        picker.takePhoto();
    }

    /**
     * 选取文件回调，设置选取文件个数
     *
     * @param max 选取文件个数
     */
    public void onPickerCallback(int max) {
        // A count arriving before any launch is dropped; otherwise it is stored and applied to the
        // next picker, not the current one.
        if (picker != null) {
            maxCount = max;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving before the first album or photo tap are ignored.
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }


    public void show() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            // Dims the activity to 0.7 alpha behind the popup.
            AppUtils.setWindowAlpha(activity, 0.7f);
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setPhotoEnabled(boolean enabled) {
        this.photoEnabled = enabled;
        // Looks the view up again through the popup's content, since initViews keeps no reference
        // to it.
        popupWindow.getContentView().findViewById(R.id.txt_dialog_photo)
                .setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

}
