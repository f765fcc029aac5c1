// Stand-in for the Aliyun short-video recorder SDK's video quality.
package com.aliyun.struct.common;

public enum VideoQuality {
    SSD
}
