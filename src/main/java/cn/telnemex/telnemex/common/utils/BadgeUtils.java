/*
 * Sets the launcher icon's unread badge count through ShortcutBadger, using a handler named
 * "Badger" that is created on the first call.
 */
package cn.telnemex.telnemex.common.utils;

import android.os.Handler;
import android.util.Log;

import com.netease.nim.uikit.common.framework.infra.Handlers;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeUtils {
    private static Handler handler;

    // 用于更新角标数据
    public static void updateCount(final int count) {
        if (handler == null) {
            handler = Handlers.sharedInstance().newHandler("Badger");
        }

        // Dropping any pending update means calls made within 200 ms of each other collapse into
        // one that uses the latest count.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count is clamped to 0..99, so -3 shows 0 and 150 shows 99.
                boolean success = ShortcutBadger.applyCount(AppUtils.getContext(),
                        count < 0 ? 0 : (count > 99 ? 99 : count));

                Log.i("Badger", "update badger count " + (success ? "success" : "failed"));
            }
        }, 200);
    }
}
