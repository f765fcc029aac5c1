/*
 * Static wrapper over Android Log that writes debug and error messages under one fixed tag or a
 * caller-given tag, filtered by a static level.
 */
package cn.telnemex.telnemex.common.utils.log;

import android.util.Log;

public class LogUtils2 {
    private static String tag = "DemoTuLiao";
    // 不低于2时输出debug，不低于5时输出error
    private static int level = 7;

    private static long lastTime = 0;
    private static final Object lock = new Object();


    public static void debug(String s) {
        // At level 7 both debug and error print; at 3 only debug prints; below 2 nothing prints.
        if (level >= 2) {
            Log.d(tag, s);
        }
    }

    public static void error(String s) {
        if (level >= 5) {
            Log.e(tag, s);
        }
    }

    public static void errorWithTag(String customTag,String s) {
        if (level >= 5) {
            Log.e(customTag, s);
        }
    }

}
