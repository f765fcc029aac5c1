/*
 * Reports a wakeup to the stats/wakeup endpoint within a 30-second limit, sending the wakeup url
 * when there is one. The init result, the wakeup-stats switch and network availability are checked
 * in that order, and each can end the task early with its own result.
 */
package com.fm.openinstall.task;

import android.text.TextUtils;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.error.ErrorCode;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

import java.util.HashMap;
import java.util.Map;

final class WakeupStatsTask extends TimedTask {
    private OpenInstallCore client;
    private String url;

    WakeupStatsTask(OpenInstallCore client, ResultListener listener, String url) {
        super(listener, 30000);
        this.client = client;
        this.url = url;
    }

    @Override
    public final ApiResult runTask(long timeoutLeft) {
        ApiResult apiResult = client.getInitResult(timeoutLeft);
        if (apiResult != null) {
            return apiResult;
        }
        if (!client.config.isWakeupStatsEnabled()) {
            apiResult = new ApiResult(ResultCode.ERROR, ErrorCode.DISABLED);
            apiResult.setMessage("WakeupStatsEnabled is disable");
            return apiResult;
        }
        if (!AppInfoUtil.isNetworkAvailable(client.context)) {
            apiResult = new ApiResult(ResultCode.NETWORK_ERROR, ErrorCode.NETWORK_UNAVAILABLE);
            apiResult.setMessage("network unavailable");
            return apiResult;
        }
        Map<String, String> requestMap = new HashMap<>();
        // A null or empty url sends an empty parameter map rather than a blank url entry.
        if (!TextUtils.isEmpty(url)) {
            requestMap.put("url", url);
        }
        String host = client.buildApiUrl("stats/wakeup");
        apiResult = AppInfoUtil.request(host, client.getAppKey(client.context), requestMap);
        // Response data reaches applyConfig whatever the result code, and unlike the alive task
        // nothing is stored on success.
        client.applyConfig(apiResult.getData());
        return apiResult;
    }
}
