// Stand-in for NIM UIKit's SendImageHelper: each picture of a picker result, scaled, to the callback.
package com.netease.nim.uikit.session.helper;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.io.File;
import java.util.List;

public class SendImageHelper {
    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        List<PhotoInfo> photos = PickerContract.getPhotos(data);
        if (photos == null) {
            return;
        }
        for (PhotoInfo photo : photos) {
            File file = new File(photo.getAbsolutePath());
            File scaled = ImageUtil.getScaledImageFileWithMD5(file, "image/jpeg");
            callback.sendImage(scaled != null ? scaled : file, false);
        }
    }
}
