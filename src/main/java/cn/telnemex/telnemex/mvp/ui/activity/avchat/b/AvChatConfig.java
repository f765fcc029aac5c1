/*
 * Plain static fields shared across the process with no locking. The coordinates read 0 until a
 * fix is stored.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.b;

/**
 * Process-wide settings: whether AvLog writes, and the last location fix (city chooser).
 */
public class AvChatConfig {
    public static boolean logEnabled = true;
    public static String locationName;
    public static String province;
    public static String city;
    public static double latitude;
    public static double longitude;
}
