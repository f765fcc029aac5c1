/*
 * Forwards the two standard constructors only; all tab behavior comes from SlidingTabLayout.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 消息页顶部标签栏：在 SlidingTabLayout 上标出有未读的标签（红点）
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
