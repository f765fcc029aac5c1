// Stand-in for the Aliyun short-video recorder SDK's camera choice.
package com.aliyun.struct.recorder;

public enum CameraType {
    FRONT
}
