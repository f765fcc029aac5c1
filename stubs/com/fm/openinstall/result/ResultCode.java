// Stand-in for the openinstall SDK's request outcome (com.fm.openinstall.api.ResultCode names the
// same values).
package com.fm.openinstall.result;

public enum ResultCode {
    SUCCESS, FAILED, ERROR, NETWORK_ERROR
}
