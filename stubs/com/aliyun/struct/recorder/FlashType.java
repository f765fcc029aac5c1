// Stand-in for the Aliyun short-video recorder SDK's flash modes.
package com.aliyun.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
