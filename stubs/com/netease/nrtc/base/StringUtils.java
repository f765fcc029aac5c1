// Stand-in for NRTC's StringUtils (helper the in-tree nrtc classes call).
package com.netease.nrtc.base;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String join(String separator, Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(out.length() > 0 ? separator : "").append(part);
        }
        return out.toString();
    }
}
