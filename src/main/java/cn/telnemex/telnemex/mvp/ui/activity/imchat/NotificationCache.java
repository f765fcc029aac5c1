/*
 * Static, process-wide notification state: an enable flag and a SparseArray of Notification
 * objects, whose getter returns the shared array itself.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.app.Notification;
import android.util.SparseArray;

/**
 * 网易云信通知栏总开关
 */
public class NotificationCache {
    /** 通知栏总开关 */
    private static boolean enabled = false;
    private static SparseArray<Notification> notifications = new SparseArray<>();   //通知栏

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
