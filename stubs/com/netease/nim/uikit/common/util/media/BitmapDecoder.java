// Stand-in for NIM UIKit's BitmapDecoder: picture sizes, and pictures decoded no larger than the screen.
package com.netease.nim.uikit.common.util.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;

public class BitmapDecoder {
    /** {width, height}, or null when the file is no picture. */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    public static Bitmap decodeSampledForDisplay(String path) {
        return decodeSampledForDisplay(path, true);
    }

    /** Halves the picture while it is larger than the screen. */
    public static Bitmap decodeSampledForDisplay(String path, boolean withAdjust) {
        int[] bound = decodeBound(new File(path));
        if (bound == null) {
            return null;
        }
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bound[0] / options.inSampleSize > screen.widthPixels || bound[1] / options.inSampleSize > screen.heightPixels) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
