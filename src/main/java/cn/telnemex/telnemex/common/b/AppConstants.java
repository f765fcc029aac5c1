/*
 * Global mutable static flags, both off, and a retry count of 4.
 */
package cn.telnemex.telnemex.common.b;

/**
 * Constants.
 */
public class AppConstants {
    public static boolean debugEnabled = false;

    public static boolean testEnabled = false;

    public static int retryCount = 4;
}
