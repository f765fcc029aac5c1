// Stand-in for the Aliyun short-video recorder SDK's device helpers.
package com.aliyun.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class DeviceUtils {
    /** The system's navigation bar height in pixels, 0 when the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
