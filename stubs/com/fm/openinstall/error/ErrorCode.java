// Stand-in for the openinstall SDK's error kinds.
package com.fm.openinstall.error;

public enum ErrorCode {
    NETWORK_UNAVAILABLE, DISABLED, TIMEOUT, UNKNOWN, INIT_ERROR, INIT_FAILED
}
