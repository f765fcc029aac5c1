/*
 * Draws a full-width line of configurable height along the bottom of the tab strip, over the
 * parent's own drawing.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.gxz.PagerSlidingTabStrip;

/**
 * The industry tabs' strip: the gxz tab strip with a line of settable height along its bottom.
 */
public class MyPagerSlidingTabStrip extends PagerSlidingTabStrip {
    private final Paint paint = new Paint();
    /**
     * Starts at 0, which draws a zero-height rectangle, so no line shows until a height is set.
     */
    private int underlineHeight;

    public MyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 0x1A, about 10% opacity.
        paint.setColor(0x1A000000);
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        underlineHeight = underlineHeightPx;
        // Redraws at once so the new height shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offset by getScrollX so the line covers the visible part while the strip is scrolled; it
        // is drawn after super, so it lies on top.
        canvas.drawRect(getScrollX(), getHeight() - underlineHeight, getScrollX() + getWidth(), getHeight(), paint);
    }
}
