// Stand-in for the NIM SDK's NIMClient: init and the services, all served in-process by ImServer. The
// notification settings are kept; the stand-in shows no status bar notifications.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static boolean notificationEnabled = true;
    private static StatusBarNotificationConfig notificationConfig;
    private static NimStrings strings;

    /** A non-null LoginInfo logs in at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImServer.reset();
        ImServer.context = context.getApplicationContext();
        ImServer.options = options;
        if (info != null) {
            ImServer.INSTANCE.login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(ImServer.INSTANCE);
    }

    public static StatusCode getStatus() {
        return ImServer.status;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }
}
