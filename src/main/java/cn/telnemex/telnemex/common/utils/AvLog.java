package cn.telnemex.telnemex.common.utils;

import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AvChatConfig;

import com.c.a.e;

public final class AvLog {

    private static String tag = "FCLoger";
    public static String logModule = "avchat";
    public static boolean enabled = true;

    public static final void log(String log) {
        if (AvChatConfig.logEnabled) {
            e.a(tag, 5).a(log);
        }
    }

    public static final void logFormat(String log, Object... objects) {
        String temp = String.format(log, objects);
        log(temp);
    }

}
