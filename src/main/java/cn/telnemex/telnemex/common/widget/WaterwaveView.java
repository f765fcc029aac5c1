/*
 * A view that draws a red stroked circle once it has been touched. A down event stores the touch
 * point, builds the paint and asks for a redraw, and onDraw draws nothing until the paint exists.
 * The circle is drawn at the fixed point (100, 100) with radius 5.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class WaterwaveView extends View {

    private Paint paint;
    private int radius;
    float touchX;
    float touchY;

    public WaterwaveView(Context context) {
        super(context);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true); //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //空心表示，如果是用于填充则是Paint.Style.FILL
        paint.setAlpha(250);//透明度
        radius = 5;
        // Integer division: 5 / 3 gives a stroke width of 1.
        paint.setStrokeWidth(radius / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            return;
        }
        canvas.drawCircle(100, 100, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //拿到屏幕点击点

                touchX = event.getX(); touchY = event.getY();
                initPaint(); invalidate();
                break;
        }
        // Returning true for every action keeps the whole gesture for this view.
        return true;
    }


}
