// Stand-in for NIM UIKit's TimeUtil.
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

public class TimeUtil {
    /** 75 → "01:15", 3675 → "01:01:15". */
    public static String secToTime(int seconds) {
        int s = Math.max(seconds, 0);
        return s < 3600 ? String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
                : String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
