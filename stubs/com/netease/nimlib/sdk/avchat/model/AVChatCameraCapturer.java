// Stand-in for the NIM SDK's AVChatCameraCapturer: the camera (there is none; nothing is captured).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {
    private boolean front = true;

    public int switchCamera() {
        front = !front;
        return 0;
    }
}
