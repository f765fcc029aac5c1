// Stand-in for the NIM SDK's AVChatNetworkStats.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int videoLostRate;
}
