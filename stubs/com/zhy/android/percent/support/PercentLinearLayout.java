// Stand-in for percent-support-extends' PercentLinearLayout: a LinearLayout laid out as its XML says.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Percent sizes in the XML are ignored, unlike the real one.
 */
public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
