// Stand-in for NIM UIKit's PickImageActivity (gallery or camera, with crop): the device has no camera and no
// pictures, so the picture taken or picked is a blank one, written to outPath (or a temp file), and the screen
// returns it at once: "file_path" and the PickerContract photo list.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PickImageActivity extends Activity {
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int maxCount,
                             boolean supportOriginal, boolean crop, int outX, int outY) {
        // from, multiSelect, maxCount, supportOriginal and crop are dropped, so the screen never
        // crops or offers several pictures, unlike UIKit's picker.
        activity.startActivityForResult(new Intent(activity, PickImageActivity.class).putExtra("file_path", outPath)
                .putExtra("outX", outX).putExtra("outY", outY), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra("file_path");
        if (StringUtil.isEmpty(path)) {
            path = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        }
        int width = intent.getIntExtra("outX", 0) > 0 ? intent.getIntExtra("outX", 0) : 640;
        int height = intent.getIntExtra("outY", 0) > 0 ? intent.getIntExtra("outY", 0) : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.LTGRAY);
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ArrayList<PhotoInfo> photos = new ArrayList<>();
            photos.add(new PhotoInfo(path, file.length()));
            setResult(RESULT_OK, new Intent().putExtra("file_path", path).putExtra(PickerContract.PHOTO_LIST, photos));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
