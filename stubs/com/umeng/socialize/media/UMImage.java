// Stand-in for the Umeng share SDK's image to share (from a bitmap, a URL or path, a resource or a file).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private String url;

    /**
     * The bitmap is dropped here, while the real UMImage keeps it to share.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, File file) {
    }

    /** The URL this image was made from, or null when it was made from a bitmap, resource or file. */
    public String asUrlImage() {
        return url;
    }
}
