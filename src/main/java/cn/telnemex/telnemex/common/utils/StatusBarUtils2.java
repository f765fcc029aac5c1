/*
 * Colors the status bar and switches its icons to a dark style where the device allows it.
 * setStatusBarColor clears translucency, sets the color and lets the content draw under the bar.
 * getStatusBarMode tries setMiuiStatusBarDarkIcon, then setMeizuStatusBarDarkIcon, then the stock
 * flags on API 23 and above, and returns a number for the one that took effect. The two vendor
 * methods reach hidden fields and methods by reflection and return false when these are absent.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils2 {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop only the window flags change, and no color is applied.
            window.setStatusBarColor(statusColor);
        }
        //设置系统状态栏处于可见状态
        window.getDecorView().setSystemUiVisibility(0);

        //设置view不为系统预留空间
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);

        }
    }

    /**
     * 设置状态栏模式: 1 MIUI, 2 魅族, 3 6.0以上, 0 未设置
     */
    public static int getStatusBarMode(Activity activity) {
        //修改状态栏字体颜色
        if (Build.VERSION.SDK_INT < 19) {
            // Below API 19 nothing is attempted.
            return 0;
        }
        if (StatusBarUtils2.setMiuiStatusBarDarkIcon(activity.getWindow(), true)) {
            return 1;
        } else if (StatusBarUtils2.setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {
            return 2;
        } else if (Build.VERSION.SDK_INT >= 23) {//6.0以上
            // Mode 3 sets layout-fullscreen and layout-stable, so content draws behind the status
            // bar while the insets stay stable.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return 3;
        }
        return 0;
    }

    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is read from a static field, then set or cleared in the window's
                // current flag word. setAttributes is needed for the change to reach the window.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(layoutParams);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(layoutParams, value);
                window.setAttributes(layoutParams);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean setMiuiStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // darkModeFlag is read from a static field, so the object passed to getInt is
                // ignored.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the bits in mask. Passing the flag as
                // both arguments sets it, and passing 0 as the value clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Any missing class, field or method lands in the catch and leaves the result
                // false.
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }

}
