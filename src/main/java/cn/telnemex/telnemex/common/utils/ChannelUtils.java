/*
 * Reads the distribution channel from the manifest's UMENG_CHANNEL meta-data entry, logs it, and
 * returns "Unknown" when it can't be found.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.telnemex.telnemex.common.utils.log.LogUtils2;

public class ChannelUtils {

    /**
     * 得到渠道名
     */
    public static String getChannel(Activity activity) {
        String channel = null;
        // With no activity there is no package manager to ask, so null is returned and nothing is
        // logged.
        if (activity == null)
            return null;

        try {
            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null)
                    channel = appInfo.metaData.get("UMENG_CHANNEL") + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Channel is still null here when the meta-data bundle is absent or the package lookup
        // failed.
        if (TextUtils.isEmpty(channel))
            channel = "Unknown";
        LogUtils2.error("Umeng的渠道----------------" + channel);
        return channel;
    }
}
