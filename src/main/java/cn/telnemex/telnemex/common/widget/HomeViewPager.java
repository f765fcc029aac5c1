/*
 * A ViewPager that reports no interest in any touch, from either touch hook, so swipes never
 * change pages and pages move only through calls from code.
 */
package cn.telnemex.telnemex.common.widget;

import android.support.v4.view.ViewPager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Desc: 禁止左右滑动ViewPager
 */

public class HomeViewPager extends ViewPager {

    /**
     * Never intercepts, so child views still get every gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Never consumes, so drags are not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    protected HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
