/*
 * Shows a user photo through ImageLoader2 and, when the flag is set, paints a filled orange circle
 * over the bottom-right corner after the image is drawn.
 */
package cn.telnemex.telnemex.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

/**
 * 头像，专家带V标识
 */
public class SpecImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When true, onDraw adds the corner circle on top of the image.
     */
    private boolean spec;

    public SpecImageView(Context context) {
        this(context, null);
    }

    public SpecImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 170, 0));
    }

    public void setPhoto(String url, boolean isSpec) {
        // The flag is set before loading and invalidate forces a redraw, so the circle appears or
        // vanishes even when the image itself stays the same.
        spec = isSpec;
        ImageLoader2.loadUserPhoto(url, this);
        invalidate();
    }

    public void setAvatar(String url, boolean isSpec) {
        setPhoto(url, isSpec);
    }

    public void setImage(String url, boolean isSpec) {
        setPhoto(url, isSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spec) {
            // Radius is a sixth of the smaller side and the center sits one radius in from the
            // right and bottom edges; a 120x90 view gives r = 15 at (105, 75).
            float r = Math.min(getWidth(), getHeight()) / 6f;
            canvas.drawCircle(getWidth() - r, getHeight() - r, r, paint);
        }
    }
}
