// Stand-in for MVPArms' ArmsUtils: messages and activity starts go through the AppManager; MD5, screen sizes,
// strings, and the AppComponent held by the Application.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ArmsUtils {
    private ArmsUtils() {}

    public static void snackbarText(String text) {
        post(AppManager.SHOW_SNACKBAR, text);
    }

    public static void startActivity(Intent intent) {
        post(AppManager.START_ACTIVITY, intent);
    }

    private static void post(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        AppManager.post(message);
    }

    public static String encodeToMD5(String string) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // No check that the application is an App, so another application class gives a
        // ClassCastException here; MVPArms checks first and throws IllegalStateException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
