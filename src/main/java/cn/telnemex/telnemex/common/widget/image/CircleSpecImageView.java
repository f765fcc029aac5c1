/*
 * Draws the parent image view clipped to a circle centered in the view, with radius half the
 * smaller side.
 */
package cn.telnemex.telnemex.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形头像，专家带V标识
 */
public class CircleSpecImageView extends SpecImageView {
    private final Path clip = new Path();

    public CircleSpecImageView(Context context) {
        this(context, null);
    }

    public CircleSpecImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addCircle appends to the reused path, so without reset the circles from earlier draws
        // would pile up.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from leaking into later drawing; the parent's corner
        // circle is drawn inside it too, so on a 60x60 view its radius-10 circle at (50, 50)
        // reaches past the 30-radius clip and its outer part is hidden.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
