// Stand-in for NRTC's ByteUtils (helper the in-tree nrtc classes call).
package com.netease.nrtc.base;

public final class ByteUtils {
    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
