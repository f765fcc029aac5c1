// Stand-in for the Aliyun short-video recorder SDK's crop mode.
package com.aliyun.struct.common;

public enum ScaleMode {
    PS
}
