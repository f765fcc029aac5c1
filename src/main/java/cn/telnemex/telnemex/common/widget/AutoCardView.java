/*
 * Wraps a support-library CardView so that its children are scaled by the AutoLayout library. It
 * hands children AutoFrameLayout layout params, which read the library's XML attributes, and asks
 * an AutoLayoutHelper to adjust them before each measure pass.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * Desc: CardView实现零配置适配
 */

public class AutoCardView extends CardView {

    /**
     * Returning AutoFrameLayout params means the attributes from each child's XML are kept for the
     * helper to read.
     */
    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Bound to this view; adjustChildren walks this card's children.
     */
    private AutoLayoutHelper layoutHelper = new AutoLayoutHelper(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor preview, children are measured without adjustment.
        if (!isInEditMode())
            layoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
