/*
 * Device and process queries, plus soft-keyboard control. getKeyboardHeight infers the keyboard
 * height from the window's visible frame measured against AppUtils.getScreenHeight. getDeviceId
 * falls back to ANDROID_ID. getProcessName polls the running-process list until it finds the
 * current pid, and isMainProcess compares that name with the package name, so it blocks in the
 * same way. isNetworkConnected scans every network through the application context from AppUtils.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.aliyun.common.utils.DeviceUtils;

import cn.telnemex.telnemex.common.utils.log.LogUtils2;

/**
 * 系统工具类
 */
public class SystemUtils {

    /**
     * The visible frame's bottom is where covered space begins, so screen height minus it is the
     * keyboard plus any navigation bar; from API 20 the bar height is subtracted. Screen 1920,
     * bottom 1100 and bar 0 gives 820. A negative result is only logged, and is still returned.
     */
    public static int getKeyboardHeight(Activity actvity) {
        Rect rect = new Rect();
        Window window = actvity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int softInputHeight = AppUtils.getScreenHeight() - rect.bottom;
        // API 20 及以上减去虚拟功能键高度
        if (Build.VERSION.SDK_INT >= 20) {
            softInputHeight = softInputHeight - DeviceUtils.getNavigationBarHeight(actvity);

        }
        if (softInputHeight < 0) {
            Log.e("KeyboardHeight", "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        return softInputHeight;
    }

    // 获取设备的唯一标识，deviceId
    public static String getDeviceId(Context mContext) {
        String deviceId;
        // A null device ID or any exception, such as a SecurityException when the phone-state
        // permission is missing, falls back to ANDROID_ID.
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            //取出deviceId
            deviceId = telephonyManager.getDeviceId();
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            //如果取deviceId失败，就以androidId为标识
            e.printStackTrace();
            deviceId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    // 获得设备的系统版本号
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // 获得设备的型号
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view, or with a view not attached to a window, nothing happens.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        IBinder windowToken = view.getWindowToken();
        if (windowToken != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 根据输入法的可见性切换软键盘
     *
     * @param edittext 获得输入法焦点的控件
     */
    public static void toggleSoftKeyboard(EditText edittext) {
        InputMethodManager inputMethod = (InputMethodManager) edittext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows or hides depending on the keyboard's current state; the EditText only supplies the
        // context and is not given focus.
        inputMethod.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 获取当前的版本名称
     */
    public static String getVersionName(Context context)
    {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Raised only if the package manager does not know this app's own package name.
            throw new RuntimeException(SystemUtils.class.getName()+"the application not found");
        }
        return versionName;
    }

    /**
     * 获取当前app versionCode
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(SystemUtils.class.getName()+ "the application not found");
        }

        return versionCode;
    }

    /**
     * 获取当前进程名，取不到时每100毫秒重试
     */
    public static final String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        do {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboardIfVisible(Activity context) {
        if (context != null) {
            // peekDecorView returns null before the decor view exists, in which case nothing is
            // done. Using the decor view's token hides the keyboard even when no view has focus,
            // and flag 0 hides it however it was shown.
            View focusView = context.getWindow().peekDecorView();
            if (focusView != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 判断是否是在主进程
     */
    public static boolean isMainProcess(Application application) {
        // By default the main process is named after the package, while extra processes add a
        // suffix such as ":remote", so only the main one matches.
        return application.getPackageName().equals(getProcessName(application));
    }

    /**
     * get network connected state
     */
    public static boolean isNetworkConnected() {
        boolean flag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils
                .getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {

            // Returns true at the first network of any type in CONNECTED state, logging the state
            // and type of each network checked before it.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    LogUtils2.error(i+"===状态==="+info[i].getState());
                    LogUtils2.error(i+"===类型==="+info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        flag = true;
                        return flag;
                    }
                }
            }
        }
        return flag;
    }

}
