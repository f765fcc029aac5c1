/*
 * A pager whose swiping can be turned off. When scrollEnabled is false, both touch hooks return
 * false without calling the parent, so the pager neither intercepts nor consumes touches and its
 * children still receive them.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SmartLazyViewPager extends MyViewPager {
	private boolean scrollEnabled = true;

	public void setScrollable(boolean scrollable) {
		scrollEnabled = scrollable;
	}

	public SmartLazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartLazyViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
	    }
	 
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	        return scrollEnabled ? super.onTouchEvent(ev) : false;
	    }

}
