/*
 * Wraps one SharedPreferences file named "config" in static getters and setters for booleans, ints
 * and strings. Writes use commit, so they finish synchronously on the calling thread. The string
 * pair takes no context and uses AppUtils.getContext() instead, so that must be ready before they
 * are called.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用于快速访问缓存, 非私密数据的配置文件
 */
public class PreferenceUtils {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key,
                                      boolean defaultValue) {
        SharedPreferences sp = getPrefs(context);
        return sp.getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // Missing keys read as 0.
        return getIntWithDefault(context, key, 0);
    }

    public static int getIntWithDefault(Context context, String key,
                                        int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getPrefs(AppUtils.getContext()).edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getPrefs(AppUtils.getContext()).getString(key, "");
    }
}
