/*
 * Static helpers shared by screens: a click throttle with one global timestamp, a login gate that
 * opens the login screen, map-to-JSON and email checks.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Patterns;

import org.json.JSONObject;

import java.util.Map;

import cn.telnemex.telnemex.app.global.TelnemexApp;

/**
 * 点击/登录校验工具类
 */
public class ClickUtils {

    /**
     * Starts far in the past so the first call is never throttled, and halving Long.MIN_VALUE
     * keeps now minus this value from overflowing.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * 距上次有效点击不足 interval 毫秒时返回 true
     */
    public static boolean isFastClick(long interval) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves the timestamp unchanged; with an interval of 500, clicks at 0,
        // 300 and 600 ms are accepted, rejected, accepted.
        if (now - lastClickTime < interval) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * 已登录返回 true；未登录时打开登录页（同 LoginActivity.start）并返回 false
     */
    public static boolean checkLogin(Context context) {
        if (TelnemexApp.loggedIn) return true;
        // The login screen is started by class name, so no compile-time reference to LoginActivity
        // is needed here.
        context.startActivity(new Intent().setClassName(context, "cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity"));
        return false;
    }

    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static boolean isEmail(String email) {
        // null gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
