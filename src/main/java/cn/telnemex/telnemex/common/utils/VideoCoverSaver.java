/*
 * Makes a screen-width thumbnail from a video and saves it as a JPEG named by the current
 * millisecond time in FileUtils.getPicturesDir. It returns whatever path saveBitmapWithName
 * reports.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class VideoCoverSaver {
    public static String createCoverPath(String VideoPath, Context context) {
        Bitmap bitmap = ImageUtils.createVideoThumbnail(VideoPath,context);
        long l=System.currentTimeMillis();
        return ImageUtils.saveBitmapWithName(bitmap, FileUtils.getPicturesDir(context), l+".jpg");

    }

}
