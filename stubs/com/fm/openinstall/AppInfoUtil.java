// Stand-in for the openinstall SDK's helper: app and device parameters, stored values, clipboard
// decoding, and the client of the attribution server. That server is not here: every request
// answers success with no config; the init request's install data is what the clipboard payload
// carries after its marker (Base64 of CLIP_MARKER followed by {"channelCode":…,"bind":…}), else none.
package com.fm.openinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.fm.openinstall.constant.Keys;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class AppInfoUtil {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Map<String, String> newParams() {
        return new HashMap<>();
    }

    public static Map getBaseParams(Context context) {
        Map<String, String> params = newParams();
        params.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }

    public static Map getDeviceParams() {
        Map<String, String> params = newParams();
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        return params;
    }

    public static String getApkInfo(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /** SHA-1 of the app's signing certificate in hex, "" when it cannot be read. */
    public static String getCertFinger(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Clipboard text is Base64 when it carries a payload; other text is returned as it is. */
    public static String decodeClipText(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A link's data segment is URL-safe Base64. */
    public static String decodeSegment(String segment) {
        return new String(Base64.decode(segment, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
    }

    public static String readStoredValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** Like readStoredValue; before init there is no context and nothing stored. */
    public static String readString(Context context, String key) {
        return context == null ? null : readStoredValue(context, key);
    }

    public static void saveStoredValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static ApiResult request(String url, String appKey, Object body) {
        return new ApiResult(ResultCode.SUCCESS, 0);
    }

    public static com.fm.openinstall.api.ApiResult requestApi(String url, Map baseParams, Map deviceParams) {
        com.fm.openinstall.api.ApiResult result = new com.fm.openinstall.api.ApiResult(com.fm.openinstall.api.ResultCode.SUCCESS, null);
        String text = deviceParams.get("pbText") == null ? "" : decodeClipText((String) deviceParams.get("pbText"));
        if (text.contains(Keys.CLIP_MARKER)) {
            result.setData(text.substring(text.indexOf(Keys.CLIP_MARKER) + Keys.CLIP_MARKER.length()));
        }
        return result;
    }
}
