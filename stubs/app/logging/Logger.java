// Stand-in for the app.logging Logger: static debug/warn lines through android.util.Log.
package app.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "app";

    private Logger() {}

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
