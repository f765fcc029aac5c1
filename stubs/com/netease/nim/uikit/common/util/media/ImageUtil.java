// Stand-in for NIM UIKit's ImageUtil.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.ImServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static Bitmap getBitmapFromDrawableRes(int res) {
        return BitmapFactory.decodeResource(NimUIKit.getContext().getResources(), res);
    }

    /** The picture scaled to fit in maxWidth x maxHeight, keeping its shape; an unknown size takes the whole box. */
    public static ImageSize getThumbnailDisplaySize(int srcWidth, int srcHeight, int maxWidth, int maxHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize(maxWidth, maxHeight);
        }
        float scale = Math.min((float) maxWidth / srcWidth, (float) maxHeight / srcHeight);
        return new ImageSize(Math.max(1, Math.round(srcWidth * scale)), Math.max(1, Math.round(srcHeight * scale)));
    }

    /** The picture turned upright as its EXIF orientation says. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The picture decoded for display, re-encoded in the given type and saved in the temp folder under its MD5; null if it is no picture. */
    public static File getScaledImageFileWithMD5(File file, String mimeType) {
        Bitmap bitmap = rotateBitmapInNeeded(file.getPath(), BitmapDecoder.decodeSampledForDisplay(file.getPath()));
        if (bitmap == null) {
            return null;
        }
        boolean png = "image/png".equals(mimeType);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, bytes);
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes.toByteArray())));
            File out = new File(ImServer.dir("temp"), md5 + (png ? ".png" : ".jpg"));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
