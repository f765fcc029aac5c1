/*
 * Sends the init request on its own thread and retries until the server answers with anything but
 * FAILED, then records the outcome on the given OpenInstallCore. The response config is applied
 * first. On success the task stores the init data and switches the stats reporter on or off; on
 * error it stores the message. Last, the state code is written to the FM_config preferences so
 * that a later init can skip the request.
 */
package com.fm.openinstall.task;

import android.content.Context;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.api.ApiResult;
import com.fm.openinstall.api.ResultCode;
import com.fm.openinstall.model.InitState;

import java.util.concurrent.TimeUnit;

final class InitTask implements Runnable {
    private OpenInstallCore client;

    InitTask(OpenInstallCore core) {
        this.client = core;
    }

    @Override
    public final void run() {
        ApiResult result;

        int retry = 0;
        while (true) {
            result = AppInfoUtil.requestApi(client.buildApiUrl("init"), client.getBaseParams(client.context),
                    client.getDeviceParams(client.context));

            if (result.getCode() != ResultCode.FAILED)
                break;
            //失败时按重试次数逐步延长等待，收到唤醒信号则重新计数
            int wait;
            // Back-off by attempt: attempts 0 to 2 wait 500 ms, 3 to 7 wait 1000 ms, and 8 onward
            // wait 5000 ms.
            if (retry < 3) {
                wait = 500;
            } else if (retry < 8) {
                wait = 1000;
            } else {
                wait = 5000;
            }

            try {
                // Waiting on initQueue instead of sleeping lets getInitResult cut the wait short
                // by offering a token. A token also resets the counter, so after the increment
                // below the next wait is 500 ms again.
                if (client.initQueue.poll(wait, TimeUnit.MILLISECONDS) != null) {
                    retry = 0;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry++;
        }

        // Config is applied before the success branch reads client.config, so the enabled flag and
        // report URL come from this response.
        client.applyConfig(result.getConfig());

        if (result.getCode() == ResultCode.SUCCESS) {
            if (!client.config.isEnabled()) {
                client.stopReporter();
            } else {
                client.statsReporter.setServerUrl(client.config.getReportUrl());
            }
            AppInfoUtil.saveStoredValue(client.context, "FM_init_data", result.getData());
            client.state = InitState.INITIALIZED;

        } else if (result.getCode() == ResultCode.ERROR) {
            AppInfoUtil.saveStoredValue(client.context, "FM_init_msg", result.getMsg());
            client.state = InitState.ERROR;

            new StringBuilder("init error : msg=").append(result.getMsg());

        } else if (result.getCode() == ResultCode.FAILED) {
            AppInfoUtil.saveStoredValue(client.context, "FM_init_msg", result.getMsg());
            client.state = InitState.FAILED;

            new StringBuilder("init failed : msg=").append(result.getMsg());

        }

        // The persisted code is what init reads on its next call to decide whether to repeat the
        // request.
        client.context.getSharedPreferences("FM_config", Context.MODE_PRIVATE)
                .edit()
                .putInt("FM_init_state", client.state.getCode())
                .apply();

        new StringBuilder("init end : state=").append(client.state.getName());
    }
}
