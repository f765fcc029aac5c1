/*
 * Writes debug log lines through the Logger library, but only while AvChatConfig.logEnabled is
 * set.
 */
package cn.telnemex.telnemex.common.utils;

import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AvChatConfig;

import com.orhanobut.logger.Logger;

public final class AvLog {

    private static String tag = "FCLoger";
    public static String logModule = "avchat";
    public static boolean enabled = true;

    public static final void log(String log) {
        if (AvChatConfig.logEnabled) {
            Logger.t(tag, 5).d(log);
        }
    }

    public static final void logFormat(String log, Object... objects) {
        // Formatting happens before the flag is checked, so a bad pattern throws even with logging
        // off.
        String temp = String.format(log, objects);
        log(temp);
    }

}
