/*
 * Receives the ApiResult a TimedTask posts on the main thread, including timeout and error
 * results.
 */
package com.fm.openinstall.task;

import com.fm.openinstall.result.ApiResult;

public interface ResultListener {
    void onResult(ApiResult apiResult);
}
