/*
 * Describes the device, OS, network and SDK build for a report. The build strings are read once in
 * the constructor, while the time, network type, SDK version and operator name are read again on
 * each report call. The isp key appears only when the operator name is non-empty.
 */
package com.netease.nrtc.stats;

import android.os.Build;

import com.netease.nrtc.base.Checks;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.engine.impl.EngineContext;
import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.utility.net.NetworkUtils;

public final class SystemInfo implements Reportable {
    private final String appKey;
    private final String displayBuild;
    private final String deviceId;

    public SystemInfo(String appKey) {
        this.appKey = appKey;
        displayBuild = Build.DISPLAY;
        // The device string joins manufacturer and model with "#" and stays fixed for the life of
        // the object.
        deviceId = StringUtils.join("#", Build.MANUFACTURER, Build.MODEL);
    }

    @Override
    public final void report(org.json.JSONObject json) {
        try {
            Checks.checkNotNull(json);
            json.put("system", displayBuild);
            json.put("device", deviceId);
            json.put("ver", 2);
            json.put("time", System.currentTimeMillis());
            // The network type name is lowercased before writing. platform below prefixes the
            // release, so release "13" gives "Android-13".
            json.put("net", NetworkUtils.getNetworkTypeName(NetworkUtils.getNetworkType(EngineContext.context)).toLowerCase());
            json.put("platform", "Android-" + Build.VERSION.RELEASE);
            json.put("sdk_ver", IRtcEngine.versionName());
            json.put("appkey", appKey);
            String isp = NetworkUtils.getOperatorName(EngineContext.context);
            if (StringUtils.isNotEmpty(isp)) {
                json.put("isp", isp);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
