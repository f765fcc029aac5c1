/*
 * Base for tasks that run runTask on their own thread pool and post one result per run to the
 * listener on the main thread. run submits the task through TaskCallable and waits at most
 * timeoutMs. A timeout or failure is turned into an error ApiResult before a ResultDelivery is
 * posted.
 */
package com.fm.openinstall.task;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.error.ErrorCode;
import com.fm.openinstall.result.ApiResult;
import com.fm.openinstall.result.ResultCode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TimedTask implements Runnable {
    private Handler handler;
    private ExecutorService executor;

    private String tag;

    /**
     * Bounds the wait in run and is also handed to runTask as its time left.
     */
    long timeoutMs;
    ResultListener listener;

    TimedTask(ResultListener listener, long timeoutMs) {
        handler = new Handler(Looper.getMainLooper());
        // Each task owns its own pool; it is shut down once run has its result.
        executor = Executors.newScheduledThreadPool(3);

        tag = "OpenInstallRunnable";

        this.listener = listener;
        this.timeoutMs = timeoutMs;
    }

    public abstract ApiResult runTask(long timeoutLeft);

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Works once per instance, because the executor is shut down at the end and a later submit
     * would be rejected.
     */
    @Override
    public void run() {
        ApiResult apiResult = null;
        TaskCallable taskCallable = new TaskCallable(this);
        Future<ApiResult> taskFuture = executor.submit(taskCallable);
        try {
            apiResult = taskFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
        } catch (TimeoutException e) {
            StringBuilder timeoutInfo = new StringBuilder();
            timeoutInfo.append(tag);
            timeoutInfo.append(" timeout");
            // On timeout, cancel(true) interrupts the worker, and the result becomes TIMEOUT with
            // a message such as "request timeout : 30000ms".
            taskFuture.cancel(true);
            apiResult = new ApiResult(ResultCode.ERROR, ErrorCode.TIMEOUT);
            apiResult.setMessage("request timeout : " + timeoutMs + "ms");
        }
        executor.shutdown();
        // Reached when get was interrupted, runTask threw, or runTask returned null; each of these
        // becomes UNKNOWN.
        if (apiResult == null) {
            apiResult = new ApiResult(ResultCode.ERROR, ErrorCode.UNKNOWN);
            apiResult.setMessage("unknow error");
        }
        // the result is always delivered on the main thread
        handler.post(new ResultDelivery(this, apiResult));
    }
}
