/*
 * Sends an alive-stats body to the stats/alive endpoint within a 30-second limit. The init result,
 * the config switch and network availability are checked first, and each can end the task early
 * with its own result. On success it resets the stats reporter and stores the current time in
 * preferences.
 */
package com.fm.openinstall.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.error.ErrorCode;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

final class AliveStatsTask extends TimedTask {
    private OpenInstallCore client;
    private String body;

    AliveStatsTask(OpenInstallCore client, ResultListener listener, String body) {
        super(listener, 30000);
        this.client = client;
        this.body = body;
    }

    @Override
    public final ApiResult runTask(long timeoutLeft) {
        // A non-null init result is returned as is, so nothing below runs unless getInitResult
        // returns null.
        ApiResult apiResult = client.getInitResult(timeoutLeft);
        if (apiResult != null) {
            return apiResult;
        }
        if (!client.config.isAliveStatsEnabled()) {
            apiResult = new ApiResult(ResultCode.ERROR, ErrorCode.DISABLED);
            apiResult.setMessage("AliveStatsEnabled is disable");
            return apiResult;
        }
        if (!AppInfoUtil.isNetworkAvailable(client.context)) {
            apiResult = new ApiResult(ResultCode.NETWORK_ERROR, ErrorCode.NETWORK_UNAVAILABLE);
            apiResult.setMessage("network unavailable");
            return apiResult;
        }
        String host = client.buildApiUrl("stats/alive");
        apiResult = AppInfoUtil.request(host, client.getAppKey(client.context), body);
        // applyConfig gets the response data before the code is checked, so data from a failed
        // response is applied too.
        client.applyConfig(apiResult.getData());
        if (apiResult.getCode() == ResultCode.SUCCESS) {
            client.statsReporter.reset();
            Context context = client.context;
            long nowTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
            // FM_last_time is written only on SUCCESS, after the reporter reset, and apply keeps
            // the write from blocking this worker thread.
            sharedPreferences.edit().putLong("FM_last_time", nowTime).apply();
        }
        return apiResult;
    }
}
