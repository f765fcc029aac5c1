// Stand-in for the Aliyun short-video recorder SDK's camera parameters (passed through only).
package com.aliyun.struct.recorder;

public class CameraParam {
}
