/*
 * Touch handler for a TextView holding ClickableSpans. A press over a span selects it and paints
 * it with highlightColor; release fires that span's onClick and clears the highlight, and other
 * actions except moves clear it too. Every event is still passed to Touch.onTouchEvent for
 * scrolling.
 */
package cn.telnemex.telnemex.common.widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

/**
 * 点击文字的超链接
 */

public class ColorLinkMovementMethod extends BaseMovementMethod {

    public final String TAG = ColorLinkMovementMethod.class.getSimpleName();
    private ClickableSpan[] clickableSpans;
    private BackgroundColorSpan highlightSpan;
    private int highlightColor;
    private int backgroundColor;
    private boolean touchable = true;

    public ColorLinkMovementMethod() {
        backgroundColor = AppUtils.getContext().getResources().getColor(R.color.transparent);
        highlightColor = AppUtils.getContext().getResources().getColor(R.color.default_clickable_color);
    }

    /**
     * Uses the given color instead of default_clickable_color for the pressed highlight.
     */
    public ColorLinkMovementMethod(int color) {
        this.highlightColor = color;
        backgroundColor = AppUtils.getContext().getResources().getColor(R.color.transparent);
    }

    private void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // The touch point is moved into text coordinates by removing padding and adding
            // scroll: a tap at x 120 with 16 px left padding and no scroll lands at 104.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Stored so the following ACTION_UP uses the spans hit at press time.
            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);

            if (clickableSpans.length > 0) {
                setTouchable(false);
                // When spans overlap, only the first one at the offset is used.
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the highlight from growing if text is inserted at
                // its edges.
                buffer.setSpan(highlightSpan,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setTouchable(true);
                widget.setBackgroundColor(backgroundColor);
            }

        } else if (action == MotionEvent.ACTION_UP) {
            // The span fires on release wherever the finger is, since no new hit test is done
            // here.
            if (clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);
                if (highlightSpan != null)
                    buffer.removeSpan(highlightSpan);
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
            return Touch.onTouchEvent(widget, buffer, event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // do nothing
        } else {
            // Covers ACTION_CANCEL and any other action, so an aborted press does not leave the
            // highlight behind.
            if (highlightSpan != null)
                buffer.removeSpan(highlightSpan);
            widget.setBackgroundResource(R.color.transparent);
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }
}
