/*
 * A ViewPager whose touch hooks catch an IllegalArgumentException thrown by ViewPager's touch
 * handling, log it, and report the event as not handled instead of crashing.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.telnemex.telnemex.common.utils.log.LogUtils2;

public class ImagePreviewViewPager extends ViewPager {

    public ImagePreviewViewPager(Context context) {
        super(context);
    }

    public ImagePreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The super result is discarded, so this always returns false, even for events the
            // pager handled.
            super.onTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // On success, ViewPager's own decision is returned; only after a caught exception does
            // this fall through to false, so that children keep receiving the gesture.
            return super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            LogUtils2.error("--------------------IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
        }
        return false;
    }
}
