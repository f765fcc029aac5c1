// Stand-in for the Aliyun short-video recorder SDK's camera: photo callback type (a device with no camera never calls it).
package com.aliyun.preview;

public interface TakePictureCallback {
}
