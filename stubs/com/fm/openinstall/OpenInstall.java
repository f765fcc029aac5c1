// Stand-in for the openinstall SDK's public facade, over the in-tree core (com.fm.openinstall.task).
// getInstall hands the install data that the core got at init (see AppInfoUtil.requestApi), or "".
package com.fm.openinstall;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.ChannelInfo;
import com.fm.openinstall.result.ResultCode;
import com.fm.openinstall.task.OpenInstallCore;

import org.json.JSONException;

public final class OpenInstall {
    /** Starts the core with the app key of the manifest's meta-data "com.openinstall.APP_KEY". */
    public static void init(Context context) {
        try {
            String appKey = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.openinstall.APP_KEY");
            OpenInstallCore.getInstance().init(appKey, context.getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls back once, on the main thread, with the install data the core has stored. */
    public static void getInstall(final AppInstallAdapter adapter) {
        OpenInstallCore.getInstance().install(result -> {
            ChannelInfo info = new ChannelInfo();
            try {
                if (result.getCode() == ResultCode.SUCCESS) {
                    info = ChannelInfo.parse(result.getData());
                }
            } catch (JSONException ignored) {
            }
            adapter.onInstall(new AppData(info.getChannelCode(), info.getBind()));
        }, 0);
    }
}
