/*
 * Drives image picking for one Activity. takePhoto asks for camera permission through
 * PermissionUtil and RxPermissions, then opens PickImageActivity with a fresh temp photo path. The
 * host must forward its onActivityResult here. That method adds either the gallery paths or the
 * captured photo to selectedPaths and hands the list to the PickCallback. takePhoto must run
 * first, because it creates selectedPaths. If permission is denied, nothing happens and the
 * callback is never called.
 */
package cn.telnemex.telnemex.common.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 */
public class ImagePicker {
    /**
     * 最大选择的图片数
     */
    private int maxCount;
    /**
     * 选择上限
     * */
    private int selectLimit;
    /**
     * 发起请求的activity
     */
    private Activity activity;

    /**
     * 选中的图片路径
     */
    private List<String> selectedPaths;

    /**
     * 拍照后的临时图片路径
     */
    private String photoPath;

    /**
     *剪裁
     *
     * */

    private boolean cropEnabled;
    /**
     * 选择完成后的回调
     */
    private PickCallback callback;
    /**
     * 请求码
     */
    private int requestCode;

    /**
     * @param maxCount 最大选择的图片数
     * @param cropEnabled 是否剪裁
     * */
    public ImagePicker(Activity activity,int maxCount,boolean cropEnabled,int requestCode,int selectLimit) {
        // maxCount decides single or multi select and is passed to the picker along with
        // selectLimit. Both values are passed through without being checked.
        this.maxCount = maxCount;
        this.activity = activity;
        this.cropEnabled = cropEnabled;
        this.requestCode = requestCode;
        this.selectLimit = selectLimit;
    }


    /**
     * This is read only when permission is granted, so a change takes effect on the next
     * takePhoto.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 申请相机权限后打开图片选择页
     */
    public void takePhoto() {
        // A new list for each session, so paths from an earlier pick never carry over into the
        // next callback.
        selectedPaths = new ArrayList<>();
        AppComponent mAppComponent = ArmsUtils.obtainAppComponentFromContext(activity);
       PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
           @Override
           public void onRequestPermissionSuccess() {
               // Each launch gets a new UUID-based .jpg path in temp storage. addCapturedPhoto
               // later checks that this exact path exists.
               photoPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
               // Example: maxCount 1 gives a single-select picker, and maxCount 9 gives
               // multi-select.
               boolean isMultiSelect = maxCount > 1;
               launchPicker(requestCode,selectLimit,cropEnabled,activity, photoPath,isMultiSelect,maxCount);
           }

           // Denial leaves the picker closed and nothing is reported to the callback.
           @Override
           public void onRequestPermissionFailure(List<String> permissions) {

           }

           @Override
           public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

           }
       },new RxPermissions(activity), mAppComponent.rxErrorHandler());
       }


    /**
     * @param requestCode 请求码
     * @param context     发起请求的activity
     * @param photoPath   拍照后图片的路径
     */
    private void launchPicker(int requestCode, int selectLimit,boolean crop, Context context, String photoPath,boolean isMultiSelect ,int maxCount) {
        // context is cast to Activity, so only an Activity may be passed here.
        PickImageActivity.start((Activity) context, selectLimit, requestCode,photoPath,isMultiSelect ,maxCount,true,crop,160,160);

    }

    /**
     * 选择回来的回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so a cancelled pick returns without calling the callback.
        if (resultCode == 0) {
            return;
        }
        // Request codes other than 100 and 101 are ignored.
        switch (requestCode) {
            // 图片库返回
            case 100:
                addPickedPhotos(data);
                break;
            // 拍照返回
            case 101:
                addCapturedPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 图片库返回
     */
    private void addPickedPhotos(Intent data) {

        List<PhotoInfo> photoInfoList = PickerContract.getPhotos(data);

        // A null photo list shows an error toast and skips the callback.
        if (photoInfoList == null) {
            Toast.makeText(activity, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return;
        }
        
        // Each absolute path is appended in the order the picker returned it.
        for (int i = 0; i < photoInfoList.size(); i++) {

            selectedPaths.add(photoInfoList.get(i).getAbsolutePath());
        }
        if (callback != null) {
            // The callback receives the field list itself, so later additions in the same session
            // show up in that same list.
            callback.onImagesPicked(selectedPaths);
        }
    }

    /**
     * 拍照返回
     */
    private void addCapturedPhoto() {
        // A blank photoPath means permission was never granted in this session. In that case no
        // File is built, the exists check is short-circuited, and the callback is not called.
        File out = DateTextUtils.isBlank(photoPath) ? null : new File(photoPath);
        if (!DateTextUtils.isBlank(photoPath) && out.exists()) {
            selectedPaths.add(photoPath);
            if (callback != null) {
                callback.onImagesPicked(selectedPaths);
            }
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(PickCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the caller to receive the absolute file paths of the chosen or captured
     * images.
     */
    public interface PickCallback {
        /**
         * 图片选定完成时回调
         */
        void onImagesPicked(List<String> paths);
    }


}
