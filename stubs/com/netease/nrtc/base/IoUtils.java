// Stand-in for NRTC's IoUtils (helper the in-tree nrtc classes call).
package com.netease.nrtc.base;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
