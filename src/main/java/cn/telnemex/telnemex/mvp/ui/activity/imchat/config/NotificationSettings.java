/*
 * Four switches are stored as booleans in ChatPrefs under fixed keys against the app context, so
 * they persist and can be read from anywhere. The status bar config, by contrast, lives only in a
 * static field in memory.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.config;

import android.content.Context;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's new-message notification choices (the same preferences the new-message screen's
 * switches show) and the last status-bar config applied to NIM.
 */
public class NotificationSettings {
    /**
     * This is null until saveStatusConfig is first called in this process, and it is lost when the
     * process ends.
     */
    private static StatusBarNotificationConfig statusConfig;

    private static Context context() {
        return TelnemexApp.getAppContext();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return statusConfig;
    }

    public static void saveStatusConfig(StatusBarNotificationConfig config) {
        statusConfig = config;
    }

    public static boolean isRingEnabled() {
        // Each getter reads its key on every call, so a change made by the matching setter shows
        // at once.
        return ChatPrefs.getBoolean(context(), "key_music_switch");
    }

    public static void setRingEnabled(boolean on) {
        ChatPrefs.putBoolean(context(), "key_music_switch", on);
    }

    public static boolean isVibrateEnabled() {
        return ChatPrefs.getBoolean(context(), "key_vibrate_switch");
    }

    public static void setVibrateEnabled(boolean on) {
        ChatPrefs.putBoolean(context(), "key_vibrate_switch", on);
    }

    public static boolean isNotificationEnabled() {
        return ChatPrefs.getBoolean(context(), "key_msgnotice_switch");
    }

    /**
     * The name differs from isNotificationEnabled, but this writes the same key that getter reads.
     */
    public static void setNoticeEnabled(boolean on) {
        ChatPrefs.putBoolean(context(), "key_msgnotice_switch", on);
    }

    public static boolean isUndisturbEnabled() {
        return ChatPrefs.getBoolean(context(), "key_undisturb_switch");
    }

    public static void setUndisturbEnabled(boolean on) {
        ChatPrefs.putBoolean(context(), "key_undisturb_switch", on);
    }
}
