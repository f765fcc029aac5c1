// Stand-in for the openinstall SDK's init-request result: a task result that also carries the
// server config.
package com.fm.openinstall.api;

import com.fm.openinstall.error.ErrorCode;
import com.fm.openinstall.result.ResultCode;

public class ApiResult extends com.fm.openinstall.result.ApiResult {
    private String config;

    public ApiResult(ResultCode code, ErrorCode error) {
        super(code, error);
    }

    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        message = msg;
    }

    public String getConfig() {
        return config;
    }
}
