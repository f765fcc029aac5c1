/*
 * Forwards the two standard constructors only; paging and swiping behave as in ViewPager.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager, base of the pagers whose swiping can be switched off.
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
