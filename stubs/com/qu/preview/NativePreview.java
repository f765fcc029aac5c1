// Stand-in for the Aliyun short-video recorder SDK's native preview. There is no native preview on this host.
package com.qu.preview;

public class NativePreview {
    /** With no native preview the point is left as given. */
    public static void mapScreenToOriginalPreview(long handle, float[] point) {
    }
}
