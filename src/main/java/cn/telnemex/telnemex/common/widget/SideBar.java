/*
 * Draws the letters A to Z and "#" in equal vertical slices. It maps a touch's height to a letter,
 * highlights that letter and reports it each time the letter changes. An optional TextView shows
 * the current letter while the finger is down.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧A-Z快速索引栏
 */
public class SideBar extends View {
    /**
     * 27 entries with "#" last, matching the slices used by onDraw and onTouchEvent.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangeListener listener;
    private TextView dialog;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;

    public interface LetterChangeListener {
        void onLetterChanged(String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 is converted from sp to pixels so the letters follow the font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540 each slice is 20 px, and letter i is drawn with its baseline at the
        // bottom of its slice, 20 * (i + 1).
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched letter is drawn in orange, the rest in gray.
            paint.setColor(i == choose ? Color.rgb(255, 170, 0) : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For y = 250 of 540, 250 / 540 * 27 = 12.5, truncated to 12, which is "M"; touches
        // outside the bar give out-of-range indices that the range check below skips.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the highlight and hides the letter view.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (dialog != null) dialog.setVisibility(View.INVISIBLE);
        } else if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (listener != null) listener.onLetterChanged(LETTERS[c]);
            if (dialog != null) {
                dialog.setText(LETTERS[c]);
                dialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the move events coming for the whole drag.
        return true;
    }
}
