// Stand-in for the Aliyun short-video recorder SDK's native preview: a callback type (a device with no camera never calls it).
package com.qu.preview.callback;

public interface OnNativeReady {
}
