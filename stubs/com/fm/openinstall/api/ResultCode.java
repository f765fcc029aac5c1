// Stand-in for the openinstall SDK's init-request outcome: the same values as
// com.fm.openinstall.result.ResultCode, so an init result is a task result.
package com.fm.openinstall.api;

public final class ResultCode {
    public static final com.fm.openinstall.result.ResultCode SUCCESS = com.fm.openinstall.result.ResultCode.SUCCESS;
    public static final com.fm.openinstall.result.ResultCode FAILED = com.fm.openinstall.result.ResultCode.FAILED;
    public static final com.fm.openinstall.result.ResultCode ERROR = com.fm.openinstall.result.ResultCode.ERROR;
}
