// Stand-in for the openinstall SDK's init state; the code is what the core stores in preferences.
package com.fm.openinstall.model;

public enum InitState {
    NOT_INITIALIZED, INITIALIZING, INITIALIZED, FAILED, ERROR;

    public int getCode() {
        return ordinal();
    }

    public String getName() {
        return name();
    }

    public static InitState fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : NOT_INITIALIZED;
    }
}
