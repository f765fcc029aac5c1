/*
 * An AppCompatTextView with only the inflation constructor, so it is built from layouts rather
 * than code.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** The gift count text ("x3") of a gift row; its tag holds the count. */
public class MagicTextView extends AppCompatTextView {
    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
