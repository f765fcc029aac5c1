/*
 * Returns the init data stored under FM_init_data as a SUCCESS result, unless the init result ends
 * the task first. The same data is also passed to applyConfig.
 */
package com.fm.openinstall.task;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

final class InitDataTask extends TimedTask {
    private OpenInstallCore client;

    InitDataTask(OpenInstallCore client, ResultListener listener, long timeoutMs) {
        super(listener, timeoutMs);
        this.client = client;
    }

    @Override
    public final ApiResult runTask(long timeoutLeft) {
        ApiResult apiResult = client.getInitResult(timeoutLeft);
        if (apiResult != null) {
            return apiResult;
        }
        String value = AppInfoUtil.readString(client.context, "FM_init_data");
        apiResult = new ApiResult(ResultCode.SUCCESS, 0);
        apiResult.setData(value);
        client.applyConfig(apiResult.getData());
        return apiResult;
    }
}
