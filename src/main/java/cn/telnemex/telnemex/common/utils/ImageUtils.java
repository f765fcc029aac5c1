/*
 * Produces, transforms and saves bitmaps. A video frame is read through reflection on
 * MediaMetadataRetriever, cropped to a screen-wide thumbnail, and can be written as a JPEG by
 * saveBitmapWithName. Other methods rotate a bitmap, draw a row of watermark icons, and write
 * JPEGs either to a given path or to a folder on external storage that the media store is told
 * about. addWatermarkToImages chains decodeFile, addWatermark and saveBitmapToPath. Every method
 * is static, and no state is kept between calls.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.telnemex.telnemex.R;

import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class ImageUtils {

    /**
     * 获取视频文件缩略图
     */
    public static Bitmap createVideoThumbnail(String filePath, Context context) {
        // extractVideoFrame may return null. The target height is 47% of the screen width, so a
        // 1080-pixel-wide screen gives a 1080 x 507 target after the int cast.
        Bitmap thumbBitmap = ImageUtils.extractVideoFrame(filePath);
        int width = ArmsUtils.getScreenWidth(context);
        int height = (int) (ArmsUtils.getScreenWidth(context) * 0.47);
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the full frame after it is scaled and
        // center-cropped, so the source bitmap must not be used afterwards.
        thumbBitmap = ThumbnailUtils.extractThumbnail(thumbBitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return thumbBitmap;
    }

    /**
     * Returns the embedded picture if one exists and decodes. Otherwise it returns the frame from
     * getFrameAtTime with no argument; on SDK 9 and below captureFrame is used instead. Every
     * reflection failure or runtime exception is logged or swallowed, and null is returned.
     */
    public static Bitmap extractVideoFrame(String filePath) {
        Class<?> cls = null;
        Object retriever = null;
        Bitmap bitmap;

        try {
            // Every call goes through reflection, so the retriever is held as a plain Object and
            // each method is looked up by name.
            cls = Class.forName("android.media.MediaMetadataRetriever");
            retriever = cls.newInstance();

            cls.getMethod("setDataSource", String.class)
                    .invoke(retriever, filePath);

            if (Build.VERSION.SDK_INT <= 9) {
                bitmap = (Bitmap) cls.getMethod("captureFrame")
                        .invoke(retriever);

                return bitmap;
            } else {
                final byte[] picture = (byte[]) cls
                        .getMethod("getEmbeddedPicture")
                        .invoke(retriever);

                if (null != picture) {
                    bitmap = BitmapFactory.decodeByteArray(picture, 0,
                            picture.length);

                    if (null != bitmap) {
                        return bitmap;
                    }
                }

                bitmap = (Bitmap) cls.getMethod("getFrameAtTime")
                        .invoke(retriever);

                return bitmap;
            }
        } catch (final InstantiationException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (final InvocationTargetException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (final ClassNotFoundException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (final NoSuchMethodException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (final IllegalArgumentException e) {
            //ignore
        } catch (final IllegalAccessException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (final RuntimeException e) {
            //ignore
        } finally {
            // Once the retriever exists, release runs on every exit, including the successful
            // returns above. A failing release is caught, so it cannot replace the result.
            try {
                if (retriever != null) {
                    cls.getMethod("release").invoke(retriever);
                }
            } catch (final Exception ex) {
                // Ignore failures while cleaning up.
            }
        }

        // Reached only after one of the exceptions above was caught.
        return null;
    }


    /**
     * 使用给出的名字保存一个位图文件到一个特定的目录
     *
     * @param bitmap   位图
     * @param imgPath  位图路径
     * @param fileName 位图名字
     */
    public static String saveBitmapWithName(Bitmap bitmap, String imgPath, String fileName) {
        // imgPath is treated as a directory: missing folders are created before the file name is
        // appended.
        File file = new File(imgPath);
        if (!file.exists()) { // 不存在则重新创建
            file.mkdirs();
        }
        // For example, "/pics" with "1.jpg" becomes "/pics/1.jpg", which is also the value
        // returned on success.
        imgPath += "/" + fileName;

        FileOutputStream fos = null;
        // The format is always JPEG at quality 100, whatever extension the file name has.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        try {
            fos = new FileOutputStream(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        // If the stream could not be opened, an empty string is returned. A
        // false result from compress returns an empty string, not null. The stream is never closed
        // here.
        if (!bitmap.compress(format, 100, fos)) {
            return "";
        }

        return imgPath;
    }

    //旋转Bitmap
    public static Bitmap rotateBitmap(Bitmap b, float degrees) {

        // The bitmap is rotated about its centre, then translated so that the rotated image lands
        // inside the new canvas.
        Matrix m = new Matrix();
        m.setRotate(degrees,
                (float) b.getWidth() / 2, (float) b.getHeight() / 2);
        float deltaX = 0, deltaY = 0;
        // 90 and 270 each need a single offset; any other angle gets both, which lines up for
        // 180.
        if (degrees == 90)
            deltaX = b.getHeight();
        else if (degrees == 270)
            deltaY = b.getWidth();
        else {
            deltaX = b.getWidth();
            deltaY = b.getHeight();
        }

        float[] f = new float[9];
        m.getValues(f);
        // f[2] and f[5] are the matrix's translation terms after rotation, and subtracting them
        // makes the top-left corner land on (deltaX, deltaY). For 90 degrees on a 400 x 300
        // bitmap, that corner goes to (300, 0), and the image fills the 300 x 400 canvas.
        m.postTranslate(deltaX - f[2], deltaY - f[5]);

        // Quarter turns swap width and height, so 400 x 300 becomes 300 x 400; a half turn keeps
        // the original size.
        boolean halfTurn = degrees == 180;
        Bitmap b2 = Bitmap.createBitmap(halfTurn ? b.getWidth() : b.getHeight(),
                halfTurn ? b.getHeight() : b.getWidth(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(b2);
        canvas.drawBitmap(b, m, paint);
        return b2;
    }

    /**
     * Writes a JPEG named by the current time in milliseconds to a fixed folder under external
     * storage. It then inserts the image into MediaStore and broadcasts a scan request so gallery
     * apps pick it up. Any exception is only printed.
     */
    public static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        try {
            File appDir = new File(Environment.getExternalStorageDirectory(), "flokcam");
            if (!appDir.exists()) {
                // mkdir creates only this one folder level.
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            //通知相册更新
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites path with a quality-100 JPEG. The folder must already exist. Failures are
     * printed, not thrown, so callers must check the file themselves, as addWatermarkToImages
     * does.
     */
    public static void saveBitmapToPath(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null photo yields null. icon must be non-null and at least one pixel wide, or the loop's
     * division fails.
     */
    public static Bitmap addWatermark(Bitmap photo, Bitmap icon, int alpha) {
        if (photo != null) {
            int photoWidth = photo.getWidth();
            int photoHeight = photo.getHeight();
            int iconWidth = icon.getWidth();
            int iconHeight = icon.getHeight();
            Paint paint = new Paint();
            paint.setAlpha(alpha);
            paint.setAntiAlias(true);
            Bitmap output = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // The photo is copied unchanged first. The icons are then drawn over it with the
            // paint's alpha, which ranges from 0 to 255.
            canvas.drawBitmap(photo, 0, 0, null);
            //中间一排平铺
            for (int i = 0; i < photoWidth / iconWidth; i++) {
                // One icon is drawn per whole icon width that fits in the photo. A 1000-pixel
                // photo with 300-pixel icons gets 3, each shifted right by 10 dp, with its top
                // edge at half the photo height.
                canvas.drawBitmap(icon, i * iconWidth + AppUtils.dpToPx(10), photoHeight / 2, paint);
            }
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return output;
        }
        return null;
    }

    public static List<List<String>> addWatermarkToImages(List<List<String>> imgs) {
        for (int i = 0; i < imgs.size(); i++) {
            for (int j = 0; j < imgs.get(i).size(); j++) {
                String imgPath = imgs.get(i).get(j);
                // decodeFile returns null for an unreadable image, which makes addWatermark return
                // null. The watermark is drawn at alpha 100 of 255.
                Bitmap bitmap = ImageUtils.addWatermark(BitmapFactory.decodeFile(imgPath), ((BitmapDrawable) AppUtils.getResources().getDrawable(R.drawable.watermark2)).getBitmap(), 100);
                // The extension is replaced: "a/img1.png" becomes "a/img1" plus the timestamp plus
                // ".jpg". A path with no dot throws.
                String newPath = imgPath.substring(0, imgPath.lastIndexOf(".")) + System.currentTimeMillis() + ".jpg";
                saveBitmapToPath(bitmap, newPath);
                // The entry is replaced only if a watermarked bitmap existed and a non-empty file
                // was written; otherwise the original path stays.
                if (bitmap != null && new File(newPath).length() > 0) {
                    imgs.get(i).set(j, newPath);
                }
            }
        }
        // The input lists are changed in place, and the same outer list is returned.
        return imgs;
    }
}
