// Stand-in for NRTC's Checks (helper the in-tree nrtc classes call).
package com.netease.nrtc.base;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
