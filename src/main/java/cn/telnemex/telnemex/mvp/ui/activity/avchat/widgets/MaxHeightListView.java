/*
 * Changes only measuring: setListViewHeight stores the cap and asks for a new layout, and
 * onMeasure applies it.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The in-call message list: grows with its rows up to the height set with setListViewHeight. */
public class MaxHeightListView extends ListView {
    private int maxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListViewHeight(int height) {
        maxHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap set, the parent's height spec becomes AT_MOST the cap. A cap of 600 holds
        // rows totalling 900 at 600 and the list scrolls; a cap of 0 keeps the parent's spec.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
