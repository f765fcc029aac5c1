// Stand-in for the NIM SDK's AVChatNotifyOption: what the callee is told with the call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
    public boolean webRTCCompat;
}
