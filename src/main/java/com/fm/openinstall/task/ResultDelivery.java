/*
 * Hands one task's result to its listener; TimedTask posts it to the main looper, so onResult runs
 * there.
 */
package com.fm.openinstall.task;

import com.fm.openinstall.result.ApiResult;

final class ResultDelivery implements Runnable {
    private TimedTask task;
    private ApiResult result;

    ResultDelivery(TimedTask task, ApiResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        task.listener.onResult(result);
    }
}
