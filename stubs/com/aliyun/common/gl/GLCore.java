// Stand-in for the Aliyun short-video recorder SDK's GL core: only the lock that guards the native preview's release.
package com.aliyun.common.gl;

public class GLCore {
    public static final Object sReleaseLocker = new Object();
}
