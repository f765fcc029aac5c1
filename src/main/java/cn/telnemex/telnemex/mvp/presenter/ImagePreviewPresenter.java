/*
 * Shows a save-or-cancel dialog over a previewed photo and, once the external-storage permission
 * is granted, writes that photo to the gallery. showSaveDialog captures the ImageView's bitmap
 * into a field and builds the dialog. The save button then calls savePhoto, which requests
 * permission and reads both fields from inside its callback. Both fields must therefore stay set
 * between the two calls, and each new showSaveDialog replaces them.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ImageUtils;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.mvp.contract.ActivityOnlyContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ImagePreviewPresenter extends BasePresenter<ActivityOnlyContract.ActivityOnlyModel, ActivityOnlyContract.ActivityOnlyView> {
    private AppManager appManager;
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Kept in a field so that the cancel path and the save path dismiss the same dialog instance.
     */
    private AlertDialog saveDialog;
    /**
     * Captured when the dialog opens, so savePhoto writes this bitmap and not whatever the view
     * shows later.
     */
    private Bitmap bitmap;

    @Inject
    public ImagePreviewPresenter(ActivityOnlyContract.ActivityOnlyModel model, ActivityOnlyContract.ActivityOnlyView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 在框架中 {@link BasePresenter#onDestroy()} 方法会被调用,所以不必手动调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void showSaveDialog(ImageView ivPhotoDetails) {
        saveDialog = new AlertDialog.Builder(mRootView.getActivity())
                .create();
        // Inflated with the application context from AppUtils and no parent, then attached to the
        // dialog with setView.
        View dialogView = View.inflate(AppUtils.getContext(), R.layout.dialog_save_photo, null);
        TextView tvSavePhoto = (TextView) dialogView.findViewById(R.id.tv_save_photo);
        TextView tvCancelPhoto = (TextView) dialogView.findViewById(R.id.tv_cancel_photo);

        // The ImageView must hold a BitmapDrawable; any other drawable type makes this cast throw
        // before the dialog appears.
        bitmap = ((BitmapDrawable) ivPhotoDetails.getDrawable()).getBitmap();

        tvSavePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePhoto();
            }
        });

        tvCancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();
            }
        });
        saveDialog.setView(dialogView);
        saveDialog.show();
    }

    private void savePhoto() {
        PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Any exception from saving is logged and reported as a failure, and the dialog is
                // dismissed either way.
                try {
                    ImageUtils.saveBitmapToGallery(mRootView.getActivity(), bitmap);
                    mRootView.showMessage(AppUtils.getString(R.string.text_save_success));
                } catch (Exception e) {
                    LogUtils2.error("保存照片的异常=="+e.toString());
                    mRootView.showMessage(AppUtils.getString(R.string.text_save_fail));
                }
                saveDialog.dismiss();
            }

            // Both denial callbacks do nothing, so a refused permission leaves the dialog open and
            // shows no message.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        };

        // Runs the permission request through the framework helper, which routes errors to the
        // injected handler.
        PermissionUtil.externalStorage(requestPermission, new RxPermissions(mRootView.getActivity()), errorHandler);
    }
}
