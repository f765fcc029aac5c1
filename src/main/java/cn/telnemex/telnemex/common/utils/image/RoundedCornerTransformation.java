/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners. transform hands the cropped bitmap to roundCorners, which paints it
 * through a clamped shader into a same-sized ARGB_8888 bitmap, either taken from Glide's pool or
 * newly allocated. The pixel radius is computed once in the constructor and used by every call on
 * that instance.
 */
package cn.telnemex.telnemex.common.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 *
 * 圆角转换器
 */
public class RoundedCornerTransformation extends BitmapTransformation {

    /**
     * The corner radius in pixels, held by each instance.
     */
    private float radius = 0f;

    /**
     * Instantiates a new Rounded corner transformation.
     *
     * @param context  the context
     * @param dp       the corner radius in dp
     */
    public RoundedCornerTransformation(Context context, int dp) {
        super();
        // Converts dp to pixels with the system display density. For example, 8 dp at density 2.0
        // gives a 16 px radius, used for both corner axes.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded rectangle
        // drawn later covers the whole target.
        Bitmap value = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, value);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the same size when one is available; a null from the pool
        // falls back to allocating a new bitmap.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is filled with the source pixels, and the corner areas are
        // left undrawn, so on a newly created bitmap they stay transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
