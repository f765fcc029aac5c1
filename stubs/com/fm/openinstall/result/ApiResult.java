// Stand-in for the openinstall SDK's task result: outcome, data and message. The second argument is
// the error, or the kind of data (0 install, 1 wakeup).
package com.fm.openinstall.result;

import com.fm.openinstall.error.ErrorCode;

public class ApiResult {
    private final ResultCode code;
    private String data;
    protected String message;

    public ApiResult(ResultCode code, ErrorCode error) {
        this.code = code;
    }

    public ApiResult(ResultCode code, int type) {
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
